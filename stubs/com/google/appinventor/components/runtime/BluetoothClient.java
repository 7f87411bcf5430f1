// Stand-in for the App Inventor BluetoothClient, on Android's Bluetooth API: it lists the paired
// devices, connects to one over the serial-port profile and sends it text. Each failure fires
// BluetoothError(functionName, message). The link ends with the screen.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient implements Component, Form.OnDestroyListener {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothSocket socket;

    public BluetoothClient(ComponentContainer container) {
        container.$form().registerForOnDestroy(this);
    }

    /** One "address name" entry per paired device. */
    public List<String> AddressesAndNames() {
        List<String> entries = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            entries.add(device.getAddress() + " " + device.getName());
        }
        return entries;
    }

    /** Connects to the address that starts the entry, the part before its first space. */
    public boolean Connect(String address) {
        Disconnect();
        int space = address.indexOf(' ');
        String mac = space < 0 ? address : address.substring(0, space);
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            return error("Connect", "The address " + mac + " is not a valid Bluetooth address.");
        }
        try {
            BluetoothSocket connecting = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).createRfcommSocketToServiceRecord(SERIAL_PORT);
            connecting.connect();
            socket = connecting;
            return true;
        } catch (IOException e) {
            return error("Connect", "Unable to connect to " + mac + ": " + e.getMessage());
        }
    }

    public boolean IsConnected() {
        return socket != null && socket.isConnected();
    }

    public void Disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                error("Disconnect", e.getMessage());
            }
            socket = null;
        }
    }

    @Override
    public void onDestroy() {
        Disconnect();
    }

    public void SendText(String text) {
        if (!IsConnected()) {
            error("SendText", "Not connected to a Bluetooth device.");
            return;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(text.getBytes());
            out.flush();
        } catch (IOException e) {
            error("SendText", e.getMessage());
        }
    }

    private boolean error(String functionName, String message) {
        EventDispatcher.dispatchEvent(this, "BluetoothError", functionName, message);
        return false;
    }
}
