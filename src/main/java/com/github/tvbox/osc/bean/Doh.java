package com.github.tvbox.osc.bean;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A DNS-over-HTTPS provider: its name, query url (empty means the system resolver) and the
 * bootstrap addresses of its host.
 */
public class Doh {
    private String name;
    private String url;
    private List<String> ips;

    public Doh() {
    }

    public Doh(String name, String url, List<String> ips) {
        this.name = name;
        this.url = url;
        this.ips = ips;
    }

    /**
     * The getters never return null, so providers read with missing fields can still be shown and
     * compared.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public List<String> getIps() {
        return ips == null ? Collections.emptyList() : ips;
    }

    /**
     * The bootstrap addresses as InetAddress, or null when there are none (the provider's host is
     * then resolved by the system). Entries that are not IP literals are skipped.
     */
    public List<InetAddress> getHosts() {
        List<InetAddress> hosts = new ArrayList<>();
        for (String ip : getIps()) {
            // Only literal addresses: getByName then does no lookup
            if (ip.matches("[0-9.]+") || ip.contains(":")) {
                try {
                    hosts.add(InetAddress.getByName(ip));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Null rather than an empty list, so callers can tell that no bootstrap address is usable.
        return hosts.isEmpty() ? null : hosts;
    }
}
