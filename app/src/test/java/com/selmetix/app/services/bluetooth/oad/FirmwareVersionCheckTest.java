/*
 * Checks that OADRepository's version check names a newer tracker firmware build and reports ok
 * once the tracker carries that build. The test registers a tracker release with FirmwareUpdates
 * and serves it on the host that Hosts.start returns. It then calls checkDeviceVersionForUpdate
 * twice through the check helper. The helper turns the callback API into a blocking call by
 * pumping the Robolectric main looper until a result or an error arrives.
 */
package com.selmetix.app.services.bluetooth.oad;

import static org.junit.Assert.assertEquals;

import com.selmetix.app.application.App;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.services.bluetooth.oad.tracker.TrackerCheckUpdateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import hosts.FirmwareUpdates;
import hosts.Hosts;

/** The firmware version check against the firmware server stand-in (firmware.example). */
@RunWith(RobolectricTestRunner.class)
public class FirmwareVersionCheckTest {

    @Test
    public void aTrackerOnAnOlderVersionIsToldTheNewOneAndOneOnItIsToldOk() throws Exception {
        new FirmwareUpdates().release("tracker", "2", "130", "Steadier PM2.5 readings").serveOn(Hosts.start());
        Tracker tracker = new Tracker();
        tracker.setSensorHwVersion("2");
        // With firmware string 1.2 (120), the check is expected to name the released build 130 as
        // the tracker value.
        tracker.setSensorFWVersion("1.2 (120) [none]");
        CheckUpdateResponse update = check(tracker);
        assertEquals("130", update.getTracker());
        // the update banner's notes, before and after
        assertEquals(List.of("Steadier PM2.5 readings"), update.getPreLog());
        assertEquals(List.of("Steadier PM2.5 readings"), update.getPostLog());
        assertEquals(false, update.getNeedsBleReset());
        // The same tracker now reports 1.3 (130), so the tracker field is expected to read ok
        // instead of a build.
        tracker.setSensorFWVersion("1.3 (130) [none]");
        assertEquals("ok", check(tracker).getTracker());
    }

    private static CheckUpdateResponse check(Tracker tracker) throws Exception {
        // Holds whichever arrives first: the response from onCompleted or the Throwable from
        // onError.
        AtomicReference<Object> done = new AtomicReference<>();
        new OADRepository().checkDeviceVersionForUpdate(new TrackerCheckUpdateRequest(App.getContext(), tracker),
                new BaseApiRepository.CompleteListener<CheckUpdateResponse>() {
                    public void onCompleted(CheckUpdateResponse result) {
                        done.set(result);
                    }

                    public void onError(Throwable throwable) {
                        done.set(throwable);
                    }
                });
        // Runs at most 300 rounds, each idling the main looper by 100 ms and sleeping 20 ms of
        // real time, so it waits about 6 seconds of real time. Callbacks posted to the main looper
        // run only when the looper is idled.
        for (int i = 0; i < 300 && done.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // If onError fired, the cast throws ClassCastException; if nothing arrived in time, this
        // returns null. Either way the calling test fails.
        return (CheckUpdateResponse) done.get();
    }
}
