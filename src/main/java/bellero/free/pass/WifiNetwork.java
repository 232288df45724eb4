/*
 * Holds one network's values as strings; only the SSID, security type and level can be read back.
 */
package bellero.free.pass;

public class WifiNetwork {
    private String ssid, bssid, securityType, frequency, level;

    public WifiNetwork(String ssid, String bssid, String securityType, String frequency,String level) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.securityType = securityType;
        this.frequency = frequency;
        this.level = level;
    }
    public String getSsid() {
        return ssid;
    }
    public String getSecurityType() {
        return securityType;
    }
    /**
     * NetworkListAdapter parses this with Integer.valueOf, so it must hold a whole number.
     */
    public String getLevel() { return level; }

}
