/*
 * Runs a UDP command-and-reply exchange with a device on the local network, with subclasses
 * supplying the target host and port. open() binds a broadcast-enabled DatagramSocket to a fixed
 * local port and starts a background thread that listens for up to 30 seconds. sendMessage
 * registers one pending ICommandListener, holds a Wi-Fi multicast lock, sends on a worker thread
 * and arms a main-thread timeout. Replies, read errors, timeouts or a newer command resolve the
 * pending listener exactly once through onSuccess or onFailure, which clear it under the instance
 * lock. connectionStep, shared with the listener thread, decides how replies are parsed and when
 * listening ends, and open() must run before sendMessage or the send fails with
 * SENDING_MESSAGE_ERROR.
 */
package com.selmetix.app.utils.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.selmetix.app.application.App;
import com.selmetix.app.utils.log.TestLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public abstract class SocketConnector {

    private final static String TAG = SocketConnector.class.getSimpleName();

    /**
     * Error codes handed to ICommandListener.onFailure to say why the pending command ended.
     */
    public static final int UNKNOWN_ERROR = 0;
    public static final int TIME_OUT_ERROR = 1;
    public static final int NEXT_COMMAND_RECEIVED_ERROR = 2;
    public static final int SENDING_MESSAGE_ERROR = 3;


    public static final int READING_MESSAGE_ERROR = 4;

    /**
     * Local port the socket binds to, so device replies must be addressed to this port to reach
     * the listener thread.
     */
    public static final int DATAGRAM_SOCKET_PORT = 48899;

    /**
     * Milliseconds a sent command may wait for a reply before it fails with TIME_OUT_ERROR;
     * setTimeOut replaces it for later sends.
     */
    public static final int DEFAULT_TIME_OUT = 10000;
    private DatagramSocket socket;

    /**
     * Read by the listener loop and by each sending thread: once true, listening stops and any
     * send not yet started returns without sending.
     */
    boolean connectionCancelled;

    /**
     * Fires the timeout for the last sent command.
     */
    private Handler socketCommandHandler;
    protected abstract String getHost();

    protected abstract int getPort();
    private Thread listenSocketThread;

    /**
     * Current protocol step, read from the listener thread to choose how a reply is parsed,
     * whether it is logged in full, and whether it ends listening.
     */
    ConnectionStep connectionStep = ConnectionStep.HI_COMMAND;

    private String thingName;

    /**
     * Callback of the one command awaiting an answer; it is cleared the moment any outcome is
     * delivered, so each listener sees at most one result.
     */
    private ICommandListener lastCommandListener;

    /**
     * Held from the start of a send until a reply, an error or close, and always dropped through
     * releaseLockIfneeded.
     */
    private WifiManager.MulticastLock lock;
    private String thingIp;


    public interface ICommandListener {
        void onSuccess(String result);

        void onFailure(int errorCode);
    }

    protected void log(String message) {
        Log.d(TAG, message);
        TestLog.write(TAG + " " + message, true);
    }

    protected void logError(String message) {
        Log.e(TAG, message);
        TestLog.write(TAG + " ERROR: " + message, true);

    }

    public void open() {
        prepareSocket();
    }

    public void close() {
        log("close");
        releaseLockIfneeded();
        if (socket != null) {
            socket.close();
        }
    }

    private int timeOut = DEFAULT_TIME_OUT;

    /**
     * If binding fails, the exception is only printed and the socket field is not replaced, so
     * after a failed first open every send fails with SENDING_MESSAGE_ERROR.
     */
    private void prepareSocket() {
        try {
            log("prepareSocket");
            socket = new DatagramSocket(DATAGRAM_SOCKET_PORT);
            socket.setBroadcast(true);
            listen();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    private synchronized void listen() {
        listenSocketThread = new Thread(() -> {
            // An overall 30-second listening window, separate from the per-command timeout; this
            // local shadows the timeOut field.
            long timeOut = System.currentTimeMillis() + 30000;
            boolean valid = false;
            // 1500-byte buffer, so a longer datagram is cut off at 1500 bytes by receive.
            byte[] buffer = new byte[1500];
            DatagramPacket recvPacket = new DatagramPacket(buffer, buffer.length);
            while (!valid && !connectionCancelled && System.currentTimeMillis() < timeOut) {
                try {
                    socket.receive(recvPacket);
                    String line = new String(buffer, 0, recvPacket.getLength());
                    // The echo of the password command carries the home Wi-Fi key, so it is logged
                    // by its step only.
                    String lineToLog = connectionStep == ConnectionStep.PASSWORD_COMMAND ? connectionStep.toString() : line;
                    log("Received: " + lineToLog);
                    log("ConnectionFlow: receive packet" + lineToLog);
                    // A line containing this marker is read as comma-separated fields, the first
                    // being the device IP and the last the thing name; for "a,b,c" the IP is "a"
                    // and the name "c".
                    if (!TextUtils.isEmpty(line) && line.contains("10.10.100")) {
                        String[] split = line.split(",");
                        setThingName(split[split.length - 1]);
                        thingIp = split[0];
                        log("thingIp: " + thingIp);
                        log("thingId: " + split[split.length - 1]);
                    }

                    // At the name step, a reply that is not the command's echo is split on '=';
                    // "NAME=Lamp" gives "Lamp", while zero or several '=' only log an error.
                    if (connectionStep == ConnectionStep.GET_THING_NAME_COMMAND) {
                        if (!line.startsWith(connectionStep.getCommand())) {
                            String[] split = line.split("=");
                            if (split.length == 2) {
                                String thingName = split[1];
                                setThingName(thingName.trim());
                                log("ConnectionFlow: THING NAME: " + thingName);
                            } else {
                                log("ConnectionFlow: ERROR ON THING NAME");
                            }
                        }
                    }
                    releaseLockIfneeded();
                    // Echoes of the HI and name commands and "+ERR=" replies are not answers; any
                    // other line completes the pending command, and at the SSID step it also ends
                    // the loop.
                    if (!line.contains(ConnectionStep.HI_COMMAND.getCommand()) &&
                            !line.contains(ConnectionStep.GET_THING_NAME_COMMAND.getCommand()) &&
                            !line.startsWith("+ERR=")) {
                        log("ConnectionFlow: success message:" + lineToLog);
                        if (connectionStep == ConnectionStep.SSID_COMMAND) {
                            valid = true;
                        }
                        onSuccess(line);
                    }
                } catch (Exception e) {
                    releaseLockIfneeded();
                    // stop listening once the socket has been closed
                    if (e instanceof SocketException && socket == null || socket.isClosed()) {
                        valid = true;
                    } else {
                        logError("ConnectionFlow: readingMessage: " + e.getMessage());
                        onFailure(READING_MESSAGE_ERROR);
                    }
                }
            }
        });
        listenSocketThread.start();
    }

    /**
     * Synchronized because the caller, the sending thread and the listener thread all release the
     * lock; the field is nulled even when release throws.
     */
    private synchronized void releaseLockIfneeded() {
        try {
            if (lock != null) {
                if (lock.isHeld()) {
                    lock.release();
                }
                log("ConnectionFlow: released MulticastLock");
            }
        } catch (Exception e) {
            log("ConnectionFlow: releing MulticastLock exception: " + e.getMessage());
        }
        lock = null;
    }

    /**
     * Registering the new listener first fails any command still pending with
     * NEXT_COMMAND_RECEIVED_ERROR; the lock is taken on the caller's thread, while the send runs
     * on a new thread because Android forbids network I/O on the main thread. toLog is logged in
     * place of message.
     */
    public void sendMessage(final String message, final String toLog, final ICommandListener commandListener) {
        setNewCommandListener(commandListener);
        log("ConnectionFlow: createMulticastLock");
        releaseLockIfneeded();
        lock = ((WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createMulticastLock("lock");
        lock.acquire();
        Thread sendingThread = new Thread(() -> {
            if (connectionCancelled) {
                return;
            }
            DatagramPacket packet;
            try {
                byte[] buf = message.getBytes();
                packet = new DatagramPacket(buf, buf.length, InetAddress.getByName(getHost()), getPort());
                log("send command " + toLog);
                if (socket == null) {
                    logError("sendMessage: Socket isn't ready");
                    releaseLockIfneeded();
                    onFailure(SENDING_MESSAGE_ERROR);
                    return;
                }
                socket.send(packet);
                // The timeout is armed only after the packet left, so a failed send reports
                // SENDING_MESSAGE_ERROR without a later timeout.
                startSocketCommandHandler();
            } catch (Exception e) {
                releaseLockIfneeded();
                logError("sendMessage: " + e.getMessage());
                onFailure(SENDING_MESSAGE_ERROR);
            }
        });
        try {
            sendingThread.start();
        } catch (IllegalThreadStateException e){
            logError("startThread: exception: " + e.getMessage());
        }
    }

    /**
     * Runs the timeout on the main looper while replies arrive on the listener thread; any earlier
     * timer is cancelled first, so only the latest command can time out.
     */
    private void startSocketCommandHandler() {
        stopSocketCommandHandler();
        log("startSocketCommandHandler");
        socketCommandHandler = new Handler(Looper.getMainLooper());
        socketCommandHandler.postDelayed(() -> {
            onFailure(TIME_OUT_ERROR);
        }, timeOut);
    }

    private void stopSocketCommandHandler() {
        log("stopSocketCommandHandler");
        releaseLockIfneeded();
        if (socketCommandHandler != null) {
            socketCommandHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setNewCommandListener(ICommandListener commandListener) {
        if (lastCommandListener != null) {
            onFailure(NEXT_COMMAND_RECEIVED_ERROR);
        }
        lastCommandListener = commandListener;
    }

    /**
     * The timer is stopped only when a listener was actually pending, so a stray reply leaves a
     * running timeout untouched.
     */
    private void onSuccess(String message) {
        ICommandListener listener;
        synchronized (this) {
            listener = lastCommandListener;
            lastCommandListener = null;
        }
        if (listener != null) {
            stopSocketCommandHandler();
            listener.onSuccess(message);
        }
    }

    private void onFailure(int errorCode) {
        ICommandListener listener;
        synchronized (this) {
            listener = lastCommandListener;
            lastCommandListener = null;
        }
        if (listener != null) {
            listener.onFailure(errorCode);
        }
    }

    /**
     * Affects only timers armed by later sends.
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }


    protected void sleep() {
        sleep(200);
    }

    protected void sleep(long timeOut) {
        try {
            Thread.sleep(timeOut);
            log("sleep for 200ms");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    protected void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getThingName() {
        return thingName;
    }
}
