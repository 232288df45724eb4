/*
 * Feeds a list of WifiNetwork entries to an Android list view: each row shows the network's SSID
 * and an icon picked from five signal bands by parsing the level string as an integer. The adapter
 * keeps a reference to the caller's list, not a copy, so the count and the rows follow that list.
 */
package bellero.free.pass;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NetworkListAdapter extends BaseAdapter {
    private ArrayList<WifiNetwork> networks;
    private Activity activity;
    public NetworkListAdapter(ArrayList<WifiNetwork> networks, Activity activity) {
        this.networks = networks;
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return networks.size();
    }

    @Override
    public Object getItem(int position) {
        return networks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing parent with attachToRoot false takes the parent's layout parameters while
        // leaving it to the list view to attach the row.
        View v = activity.getLayoutInflater().inflate(R.layout.adapter_layout, parent, false);
        TextView ssidTxt = v.findViewById(R.id.txt_ssid);
        ImageView levelImg = v.findViewById(R.id.img_level);
        ssidTxt.setText(networks.get(position).getSsid());
        // Bands are checked top to bottom, so a shared edge such as -40 goes to the first match
        // (very high). Example: -65 fails the first two tests and lands in normal, while -85 or
        // any positive value falls to very low. A level that isn't a whole number makes
        // Integer.valueOf throw.
        if(Integer.valueOf(networks.get(position).getLevel())<=0&&Integer.valueOf(networks.get(position).getLevel())>=-40){
            levelImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_very_high));
        }else if(Integer.valueOf(networks.get(position).getLevel())<=-40&&Integer.valueOf(networks.get(position).getLevel())>=-60){
            levelImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_high));
        }else if(Integer.valueOf(networks.get(position).getLevel())<=-60&&Integer.valueOf(networks.get(position).getLevel())>=-70){
            levelImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_normal));
        }else if(Integer.valueOf(networks.get(position).getLevel())<=-70&&Integer.valueOf(networks.get(position).getLevel())>=-80){
            levelImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_low));
        }else{
            levelImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_very_low));
        }
        return v;
    }

}
