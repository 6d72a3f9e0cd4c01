// Stand-in for the Wi-Fi module of a Halo or Home Purifier while it runs its own access point for
// set-up. It listens for the app's UDP commands on a port of this machine, which the connector's
// setting (iot.device.host, iot.device.port) points at; on the device's network the app broadcasts
// them, so each one also comes back to the phone, and this echoes it as that network would. It
// answers the search (HF-A11ASSISTHREAD) with its address and thing name, AT+MID with
// "+ok=<thing name>", every other AT command with "+ok", and keeps the network name (AT+WSSSID)
// and key (AT+WSKEY) it is given. Given the name and key of the home network it can reach, it
// joins it and reports to the cloud: the backend then knows the thing as connected.
package devices;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import hosts.IotBackend;

public class WifiModule implements AutoCloseable {

    private final DatagramSocket socket;
    private final String thingName;
    private final String type;
    private final String homeSsid;
    private final String homeKey;
    private final IotBackend backend;
    private String ssid;
    private String key;

    /** A module with this thing name ("HAL" or "PUR" type) that can reach the home network of this name and key. */
    public WifiModule(String thingName, String type, String homeSsid, String homeKey, IotBackend backend) throws java.io.IOException {
        this.thingName = thingName;
        this.type = type;
        this.homeSsid = homeSsid;
        this.homeKey = homeKey;
        this.backend = backend;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        System.setProperty("iot.device.host", socket.getLocalAddress().getHostAddress());
        System.setProperty("iot.device.port", String.valueOf(socket.getLocalPort()));
        Thread thread = new Thread(this::serve, "wifi module " + thingName);
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[1500];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String command = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
                send(command, packet);
                String answer = answer(command);
                if (answer != null) {
                    send(answer, packet);
                }
            } catch (java.io.IOException e) {
                return;
            }
        }
    }

    private String answer(String command) {
        if (command.equals("HF-A11ASSISTHREAD")) {
            return "10.10.100.254," + thingName;
        }
        if (!command.startsWith("AT+")) {
            return null;
        }
        if (command.startsWith("AT+MID")) {
            return "+ok=" + thingName + "\r\n\r\n";
        }
        if (command.startsWith("AT+WSSSID=")) {
            ssid = command.substring("AT+WSSSID=".length()).trim();
        } else if (command.startsWith("AT+WSKEY=")) {
            String[] parts = command.substring("AT+WSKEY=".length()).trim().split(",", 3);
            key = parts[0].equals("OPEN") ? "" : parts[2];
        }
        if (homeSsid.equals(ssid) && homeKey.equals(key)) {
            backend.device(thingName, type);
        }
        return "+ok\r\n\r\n";
    }

    private void send(String text, DatagramPacket to) throws java.io.IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(data, data.length, to.getSocketAddress()));
    }

    @Override
    public void close() {
        socket.close();
    }
}
