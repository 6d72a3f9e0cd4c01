// Stand-in for the older app's firmware server (fw.purifier.example:8000/api/): checkVersion tells, per
// device, "ok" when the version the app sends is the latest it holds, else that latest version; getVersion
// serves the image file it holds for a device (and version). Served through Hosts.
package hosts;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirmwareService implements Hosts.Handler {

    /** device ("purifier", "tracker") -> latest version */
    private final Map<String, String> latest = new ConcurrentHashMap<>();
    /** device + "/" + version -> image */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public FirmwareService serveOn(Hosts hosts) {
        hosts.serve("fw.purifier.example", this);
        return this;
    }

    /** Holds an image as the latest firmware of a device. */
    public FirmwareService release(String device, String version, byte[] image) {
        latest.put(device, version);
        images.put(device + "/" + version, image);
        return this;
    }

    @Override
    public Hosts.Response handle(Hosts.Request request) {
        Map<String, String> form = request.form();
        try {
            if ("POST".equals(request.method) && "/api/checkVersion".equals(request.path)) {
                return Hosts.Response.json(200, new JSONObject()
                        .put("purifier", check("purifier", form.get("purifier_fw_version")))
                        .put("tracker", check("tracker", form.get("tracker_fw_version"))).toString());
            }
            if ("POST".equals(request.method) && "/api/getVersion".equals(request.path)) {
                String device = form.get("device");
                String version = form.containsKey("version") ? form.get("version") : latest.get(device);
                byte[] image = images.get(device + "/" + version);
                if (image == null) {
                    return Hosts.Response.json(404, new JSONObject().put("reason", "No such firmware").toString());
                }
                return new Hosts.Response(200, "application/octet-stream", image);
            }
            return Hosts.Response.json(404, "{\"reason\":\"Not found\"}");
        } catch (JSONException e) {
            return Hosts.Response.json(500, "{}");
        }
    }

    // "ok" when the device runs the latest version (or no device reported one), else the latest version
    private String check(String device, String running) {
        String newest = latest.get(device);
        if (newest == null || running == null || newest.equals(running)) {
            return "ok";
        }
        return newest;
    }
}
