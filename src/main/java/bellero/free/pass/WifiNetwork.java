package bellero.free.pass;

/**
 * Holds every field as a string; level must hold an integer for NetworkListAdapter.
 */
public class WifiNetwork {
    private String sid, bssid, securityType, frequency, level;

    public WifiNetwork(String sid, String bssid, String securityType, String frequency,String level) {
        this.sid = sid;
        this.bssid = bssid;
        this.securityType = securityType;
        this.frequency = frequency;
        this.level = level;
    }
    public String getSid() {
        return sid;
    }
    public String getSecurityType() {
        return securityType;
    }
    public String getLevel() { return level; }

}
