/*
 * Flashes firmware to a Bluetooth device in 16-byte blocks. initFirmwareFlashingProcess keeps a
 * copy of the image, enters FLASHING_FIRMWARE, arms a 4 s timeout and writes the first 16 bytes as
 * the identity block through the subclass. Acknowledgements from the controller's OAD listener
 * arrive in onOADInfoReceived. A report of block 0, or a full batch of blockToSend
 * acknowledgements, schedules the next batch, and each batch re-arms the timeout and a 1 s timer
 * that resumes from the last acknowledged block. Status 3 triggers a resend, and repeated failures
 * rewrite the whole image. Writing the last block moves to WAITING_DEVICE_RECONNECT, which
 * completes on the next callback or timeout. Firmware is fetched over HTTP through one shared
 * Volley queue.
 */
package com.selmetix.app.services.bluetooth.oad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.selmetix.app.R;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.services.base.BaseBluetoothController;
import com.selmetix.app.services.bluetooth.ConnectionState;
import com.selmetix.app.services.bluetooth.oad.old_utils.NetworkPurifierOAD;
import com.selmetix.app.services.wynd_essential.IDeviceOADController;
import com.selmetix.app.utils.ConnectionLog;
import com.selmetix.app.utils.Conversion;
import com.selmetix.app.utils.HandlerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for OAD managers. Provides core functionality like setting callbacks and
 * handling of bytes and blocks.
 */
public abstract class BaseOADManager {

    public static final String FIRMWARE_OK = "ok";
    public static final String FIRMWARE_DEVICE_PURIFIER = "purifier";
    public static final String FIRMWARE_DEVICE_TRACKER = "tracker";
    /**
     * Any block acknowledgement resets the retry count, so a full rewrite happens on the fifth
     * consecutive status 3: counts go 1, 2, 3, 4, then 4 > 3 restarts.
     */
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * 4000 ms; on expiry onSendingCommandTimeOut decides by the current state.
     */
    private static final int COMMAND_SENDING_TIMEOUT = 1000 * 4;
    private static final int RESEND_BLOCK_TIME = 1000;
    private static final int OAD_BLOCK_SIZE = 16;
    /**
     * 18 bytes: a 2-byte block index followed by 16 firmware bytes.
     */
    private static final int OAD_BUFFER_SIZE = 2 + OAD_BLOCK_SIZE;

    static String BASE_URL = "https://fw.vendor.example:8000/api/getVersion";
    private static RequestQueue requestQueue;
    /**
     * -1 means no block has been acknowledged; startFromLastSuccessBlock clamps it to 0.
     */
    private short lastSuccessfulWritten = -1;
    /**
     * Counts acknowledgements within the current batch; reset each time a batch starts.
     */
    private int blocksReceivedFromLastCycle = 0;
    protected final Context context;
    protected final String TAG = this.getClass().getSimpleName();
    protected final OADRepository repository = new OADRepository();
    protected State currentState = State.IDLE;
    protected String deviceAddress;
    protected final OADListener listener;
    protected IDeviceOADController controller;
    public int reSendingCommandCount = 0;
    /**
     * Fires startFromLastSuccessBlock when no new batch re-arms it within RESEND_BLOCK_TIME.
     */
    private HandlerManager resendBlockHandler = new HandlerManager(this::startFromLastSuccessBlock);
    private HandlerManager sendingCommandHandler = new HandlerManager(this::onSendingCommandTimeOut);

    private int readLen = 0;
    private int iBytes = 0;
    /**
     * Index of the next block to write; as a short it reaches 32767, i.e. 524,272 bytes of image.
     */
    private short iBlocks = 0;
    /**
     * Batch size: blocks written back to back before waiting for acknowledgements.
     */
    private int blockToSend = 6;
    private byte[] mOadBuffer = new byte[OAD_BUFFER_SIZE];
    private byte[] fwBuffer;
    /**
     * Kept copy of the image, used by startWritingAgain to restart from scratch.
     */
    private byte[] baseFirmware;
    public CheckUpdateResponse checkUpdateResponse;

    protected BaseOADManager(Context context, String deviceAddress, OADListener listener, IDeviceOADController controller) {
        this.context = context;
        this.deviceAddress = deviceAddress;
        this.listener = listener;
        this.controller = controller;
        initDeviceService();
    }

    private void onSendingCommandTimeOut() {
        log("FW UPDATE: Triggered runnable with state: " + currentState);
        // A timeout while flashing is an error, while one during WAITING_DEVICE_RECONNECT counts
        // as completion; in any other state it does nothing.
        switch (currentState) {
            case FLASHING_FIRMWARE:
                setErrorState(new Throwable(context.getString(R.string.oad_error_timeout)));
                break;
            case WAITING_DEVICE_RECONNECT:
                updateState(State.FLASHING_COMPLETE);
                break;
        }
    }

    private void initDeviceService() {
        setupOADListener();
    }

    public void onOADBlockUpdatedCall(int burnedBlock) {
        // -1 marks the argument that does not apply, letting onOADInfoReceived tell block reports
        // from status reports.
        onOADInfoReceived(burnedBlock, -1);
    }

    public void onOADStatusUpdatedCall(int oadStatus) {
        onOADInfoReceived(-1, oadStatus);
    }

    private void setupOADListener() {
        // Runs from the constructor, so the controller passed in must be non-null.
        controller.setOADUpdateListener(new BaseBluetoothController.OADUpdateListener() {
            @Override
            public void onOADBlockUpdated(int burnedBlock) {
                onOADBlockUpdatedCall(burnedBlock);
            }

            @Override
            public void onOADStatusUpdated(int oadStatus) {
                onOADStatusUpdatedCall(oadStatus);
            }
        });
    }

    private void startWritingAgain() {
        // Blocks the calling thread for one second before the full rewrite.
        sleep(1000);
        logError("startWritingAgain");
        iBytes = 0;
        iBlocks = 0;
        lastSuccessfulWritten = -1;
        blocksReceivedFromLastCycle = 0;
        mOadBuffer = new byte[OAD_BUFFER_SIZE];

        initFirmwareFlashingProcess(baseFirmware);
    }

    /**
     * Initializes the main flashing process
     *
     * @param firmware input firmware file to flash
     */
    protected void initFirmwareFlashingProcess(byte[] firmware) {
        // firmware must be non-null: this copy runs before the try block, so a null fails outside
        // the error handling.
        baseFirmware = new byte[firmware.length];
        System.arraycopy(firmware, 0, baseFirmware, 0, firmware.length);

        log("Init firmware flash");
        updateState(State.FLASHING_FIRMWARE);
        // The timeout is armed before the identity write, so if nothing acknowledges within 4 s
        // the flash ends in ERROR.
        startCommandSendingHandler();

        try {
            fwBuffer = firmware;
            readLen = firmware.length;

            log("FW memory Byte[] length: " + readLen);

            byte[] identityBytes = new byte[OAD_BLOCK_SIZE];
            // An image shorter than 16 bytes throws here and is turned into the "problem starting"
            // error state.
            System.arraycopy(fwBuffer, 0, identityBytes, 0, OAD_BLOCK_SIZE);

            writeIdentityByte(deviceAddress, identityBytes);
        } catch (Exception ex) {
            setErrorState(new Throwable(context.getString(R.string.oad_error_problem_starting)));
            ex.printStackTrace();
        }
    }

    private void checkConnectionAndSetError(ConnectionState connectionState) {
        log("Check connection state: " + connectionState);

        // Only a loss of connection during FLASHING_FIRMWARE is an error; in other states it is
        // ignored.
        if (connectionState != ConnectionState.CONNECTED) {
            if (currentState == State.FLASHING_FIRMWARE) {
                setErrorState(new Throwable(context.getString(R.string.oad_error_connection_lost)));
            }
        }
    }

    abstract protected void writeIdentityByte(String deviceAddress, byte[] array);

    abstract protected void writeBlockByte(String deviceAddress, byte[] array);

    /**
     * Iterates over currently selected firmware file buffer and sends blocks to the device
     */
    private void startSendingBytesProcess() {
        blocksReceivedFromLastCycle = 0;

        // Only whole blocks are sent: a 100-byte image gives 100 / 16 = 6 blocks covering 96
        // bytes.
        for (int i = 0; i < blockToSend; i++) {
            Log.d(TAG, "BaseOAD: Read length: " + readLen);

            // After the last block the timers are stopped and not re-armed, so completion then
            // comes from the next callback; if the last block ends a batch, the loop exits
            // normally and re-arms them instead.
            if (iBlocks >= (readLen / OAD_BLOCK_SIZE)) {
                Log.d(TAG, "Stopping handlers readLen: " + readLen + " iBlocks " + iBlocks);
                stopHandlers();
                return;
            }

            writeBlockDataPurifierOAD();
            // 10 ms blocking pause between consecutive block writes.
            sleep(10);
        }

        startCommandSendingHandler();
        startResendBlockHandler();
    }

    private void startFromLastSuccessBlock() {
        // With lastSuccessfulWritten -1 sending restarts at block 0; with 42 it restarts at block
        // 42, so the acknowledged block itself is sent again.
        iBlocks = (short) Math.max(lastSuccessfulWritten, 0);
        startSendingBytesProcess();
    }

    /**
     * Writes a single block of data to device
     */
    private void writeBlockDataPurifierOAD() {
        if (iBlocks < (readLen / OAD_BLOCK_SIZE)) {
            iBytes = iBlocks * OAD_BLOCK_SIZE;
            // The block index is split by Conversion into its low byte and then its high byte,
            // ahead of the data.
            mOadBuffer[0] = Conversion.loUint16(iBlocks);
            mOadBuffer[1] = Conversion.hiUint16(iBlocks);

            try {
                System.arraycopy(fwBuffer, iBytes, mOadBuffer, 2, OAD_BLOCK_SIZE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            updatePercentage();

            iBlocks++;

            log("Write block: " + iBlocks);

            // The state changes before the final write, so the callback for that write completes
            // the flash.
            if (iBlocks == (readLen / OAD_BLOCK_SIZE)) {
                updateState(State.WAITING_DEVICE_RECONNECT);
            }

            writeBlockByte(deviceAddress, mOadBuffer);
        } else {
            logError("Firmware size error");
            stopHandlers();
        }
    }

    /**
     * Handles OAD commands acknowledgements from OAD Service and keeps sending OAD Block Bytes cycle going
     *
     * @param burnedBlock last block the OAD Service reports as written, or -1 with a status.
     * @param oadStatus   status the OAD Service reports, or -1 with a burned block.
     */
    private void onOADInfoReceived(int burnedBlock, int oadStatus) {
        log("Burned block: " + burnedBlock + " oadStatus: " + oadStatus);
        // In WAITING_DEVICE_RECONNECT any callback, block or status, completes the flash.
        if (currentState == State.WAITING_DEVICE_RECONNECT) {
            updateState(State.FLASHING_COMPLETE);
            log("Flashing Complete: " + burnedBlock + " oadStatus: " + oadStatus);
        } else if (oadStatus == 3) {
            stopHandlers();

            // With a batch size of one, status 3 is fatal instead of retried.
            if (blockToSend > 1) {
                if (reSendingCommandCount > MAX_RETRY_COUNT) {
                    reSendingCommandCount = 0;
                    startWritingAgain();
                } else {
                    reSendingCommandCount += 1;
                    startFromLastSuccessBlock();
                }
            } else {
                setErrorState(new Throwable(context.getString(R.string.oad_error_3)));
            }
        } else if (oadStatus == -1) {
            // A block report: it clears the retry count and records the block as the resume point.
            reSendingCommandCount = 0;

            lastSuccessfulWritten = (short) burnedBlock;
            blocksReceivedFromLastCycle++;

            // Block 0 starts the first batch; after that the next batch waits for a full set of
            // blockToSend acknowledgements, e.g. six.
            if (burnedBlock == 0 || blocksReceivedFromLastCycle == blockToSend) {
                // The next batch runs on the main thread 10 ms later rather than inside this
                // callback.
                Handler sendNowHand = new Handler(Looper.getMainLooper());
                sendNowHand.postDelayed(this::startSendingBytesProcess, 10);
            }
        }
    }

    private void updatePercentage() {
        // Progress is computed before iBlocks is incremented: with 1600 bytes (100 blocks),
        // writing block 49 reports 49%, and the last block reports 99%.
        double percentage = (iBlocks / ((double) readLen / (double) OAD_BLOCK_SIZE)) * 100;
        updateFlashingProgress((int) Math.round(percentage));
    }

    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    protected void getLatestFirmware(String device, String hwTag, String hwVer, String newVer, BaseApiRepository.CompleteListener<byte[]> listener) {
        log("Get firmware for: " + device + " fwTag: " + hwTag + " hwVer: " + hwVer + " newVer: " + newVer);

        // Passes the arguments on to the static request, with hwTag sent as fw_tag and hwVer as
        // hw_version.
        getLatestFirmwareVersion(context, newVer, device, hwTag, hwVer, new BaseApiRepository.CompleteListener<byte[]>() {
            @Override
            public void onCompleted(byte[] data) {
                listener.onCompleted(data);
            }

            @Override
            public void onError(Throwable t) {
                listener.onError(t);
            }
        });
    }

    public static void getLatestFirmwareVersion(final Context context, final String newVersion, final String deviceType, final String hardwareTag, final String boardVersion, BaseApiRepository.CompleteListener<byte[]> completeListener) {
        // POSTs form parameters; the response body bytes go to completeListener, and a Volley
        // error is wrapped in a Throwable.
        NetworkPurifierOAD.BinaryRequest volleyRequest = new NetworkPurifierOAD.BinaryRequest(Request.Method.POST, BASE_URL,
                response -> {
                    completeListener.onCompleted(response);
                }, error -> {
            completeListener.onError(new Throwable(error));
            error.printStackTrace();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("device", deviceType);
                parameters.put("version", newVersion);
                parameters.put("fw_tag", hardwareTag);
                parameters.put("hw_version", boardVersion);
                parameters.put("app_type", "live");
                return parameters;
            }
        };
        RequestQueue queue = getRequestQueue(context);
        queue.add(volleyRequest);
    }

    /**
     * Synchronized lazy creation keeps one queue per process, built from the application context
     * so it does not hold the caller's context.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Sets current state to error state and adds it's localized message to state returning callback
     */
    protected void setErrorState(Throwable error) {
        // The listener hears ERROR first; then the timers stop and the block counters reset, while
        // baseFirmware and the retry count are kept.
        updateState(State.ERROR, error.getLocalizedMessage());
        stopHandlers();
        resetFirmwareState();
    }

    protected void updateFlashingProgress(int progress) {
        listener.onFlashProgressUpdated(progress);
    }

    protected void updateState(State state) {
        updateState(state, null);
    }

    protected void updateState(State state, String errorMessage) {
        if (state == State.ERROR) {
            logError("Update state: " + state + " " + errorMessage);
        } else {
            ConnectionLog.bleLog(TAG, "FIRMWARE UPDATE TRACKER: Update state: " + state);
        }

        // Set before notifying, so getCurrentState inside the callback already returns the new
        // state.
        currentState = state;

        listener.onStateUpdated(state, errorMessage);
    }

    private void resetFirmwareState() {
        log("Reset firmware state");

        iBlocks = 0;
        iBytes = 0;
        readLen = 0;
    }


    protected void startCommandSendingHandler() {
        sendingCommandHandler.startDelayed(COMMAND_SENDING_TIMEOUT);
    }

    protected void startResendBlockHandler() {
        resendBlockHandler.startDelayed(RESEND_BLOCK_TIME);
    }

    public State getCurrentState() {
        return currentState;
    }

    public CheckUpdateResponse getUpdateInfo() {
        return checkUpdateResponse;
    }

    /**
     * Stops only the timers; currentState, counters and the controller listener stay as they are.
     */
    public void onClear() {
        ConnectionLog.bleLog(TAG, "Clear");
        stopHandlers();
    }

    private void stopHandlers() {
        sendingCommandHandler.stop();
        resendBlockHandler.stop();
    }

    protected void log(String msg) {
        ConnectionLog.bleLog(TAG, msg);
    }

    protected void logError(String msg) {
        ConnectionLog.bleLog(TAG, " ERROR: " + msg);
    }

    /**
     * This class itself sets only FLASHING_FIRMWARE, WAITING_DEVICE_RECONNECT, FLASHING_COMPLETE
     * and ERROR; the other states are left to subclasses through updateState.
     */
    public enum State {
        IDLE, CHECKING_FOR_UPDATE, UPDATE_AVAILABLE, DOWNLOADING_UPDATE, DOWNLOAD_COMPLETE, FIRMWARE_UP_TO_DATE, FLASHING_FIRMWARE, WAITING_DEVICE_RECONNECT, FLASHING_COMPLETE, ERROR
    }

    public interface OADListener {
        void onFlashProgressUpdated(int progress);

        void onStateUpdated(State currentState, String errorMsg);
    }
}
