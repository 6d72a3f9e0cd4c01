// Stand-in for the app's firmware version server (firmware.updates.example:8000 and
// firmware.example:8000, POST /api/checkVersion with a JSON body): it holds the latest firmware
// version released per device kind ("purifier", "tracker") and hardware version, with each version's
// change log, and answers for each kind the app asks about "ok" when the version sent
// (purifier_fw_version / tracker_fw_version) is that latest one or no newer one is held, else the
// latest version; with the latest version's change log as the notes before the update (pre_log)
// and after it (post_log), and needs_ble_reset false (no version it holds changes the Bluetooth link).
// Also the image download (fw.vendor.example:8000, POST /api/getVersion with the form device,
// version, fw_tag, hw_version, app_type): the image file held for that kind, hardware version and
// version, or 404. Served through Hosts.
package hosts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirmwareUpdates implements Hosts.Handler {

    public static final String[] HOST_NAMES = {"firmware.updates.example", "firmware.example", "fw.vendor.example"};

    /** kind + "/" + hardware version -> latest firmware version */
    private final Map<String, String> latest = new ConcurrentHashMap<>();
    /** kind + "/" + hardware version + "/" + version -> its change log */
    private final Map<String, List<String>> changeLogs = new ConcurrentHashMap<>();
    /** kind + "/" + hardware version + "/" + version -> image file */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public FirmwareUpdates serveOn(Hosts hosts) {
        for (String name : HOST_NAMES) {
            hosts.serve(name, this);
        }
        return this;
    }

    /** A firmware version released for a device kind on a hardware version, with what it changes. */
    public FirmwareUpdates release(String kind, String hardwareVersion, String version, String... changes) {
        latest.put(kind + "/" + hardwareVersion, version);
        changeLogs.put(kind + "/" + hardwareVersion + "/" + version, Arrays.asList(changes));
        return this;
    }

    /** The image file of a released version, which the download serves. */
    public FirmwareUpdates image(String kind, String hardwareVersion, String version, byte[] image) {
        release(kind, hardwareVersion, version);
        images.put(kind + "/" + hardwareVersion + "/" + version, image);
        return this;
    }

    @Override
    public Hosts.Response handle(Hosts.Request request) {
        if ("POST".equals(request.method) && "/api/getVersion".equals(request.path)) {
            Map<String, String> form = request.form();
            byte[] image = images.get(form.get("device") + "/" + form.get("hw_version") + "/" + form.get("version"));
            return image == null ? Hosts.Response.json(404, "{\"reason\":\"No such image\"}")
                    : new Hosts.Response(200, "application/octet-stream", image);
        }
        if (!"POST".equals(request.method) || !"/api/checkVersion".equals(request.path)) {
            return Hosts.Response.json(404, "{\"reason\":\"Not found\"}");
        }
        try {
            JSONObject asked = new JSONObject(request.bodyText());
            JSONObject answer = new JSONObject();
            for (String kind : new String[]{"purifier", "tracker"}) {
                if (asked.has(kind + "_fw_version")) {
                    String held = kind + "/" + asked.optString(kind + "_hw_version");
                    answer.put(kind, check(kind, asked.optString(kind + "_hw_version"), asked.getString(kind + "_fw_version")));
                    JSONArray log = new JSONArray(changeLogs.getOrDefault(held + "/" + latest.get(held), List.of()));
                    answer.put("pre_log", log).put("post_log", log).put("needs_ble_reset", false);
                }
            }
            return Hosts.Response.json(200, answer.toString());
        } catch (JSONException e) {
            return Hosts.Response.json(400, "{\"reason\":\"Bad request\"}");
        }
    }

    private String check(String kind, String hardwareVersion, String running) {
        String newest = latest.get(kind + "/" + hardwareVersion);
        return newest == null || newest.equals(running) ? "ok" : newest;
    }
}
