/*
 * Finds the headset, keeps one GATT connection to it, and passes data both ways between the device
 * and the test screens. The view setup fills the device list and starts a scan, and scan results
 * add one row per device address. Tapping a row either disconnects or connects. The GATT callbacks
 * run off the main thread, so they post every view and list change to mHandler. Commands can only
 * be written once both mBluetoothGatt and mCharacteristic are set, which happens after service
 * discovery. Incoming chunks are joined in tempStr and published to the static msg.
 */
package com.belvoro.lookapp.fragment2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.adapter.MyBlueToothAdapter;
import com.belvoro.lookapp.bean.BlueToothBean;
import com.belvoro.lookapp.bean.SendOrderBean;
import com.belvoro.lookapp.utils.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The device tab: scans for the headset over Bluetooth LE, connects to its serial service
 * (0xFFE0, characteristic 0xFFE1) with notifications on, gathers the device's frames into msg for
 * the test screens, and writes the commands they post as SendOrderBeans. "Next" goes on to choose
 * the member for the device test.
 */
public class TwoFragment extends Fragment {
    private static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor; writing to it tells
     * the device to start sending notifications.
     */
    private static final UUID CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The last whole frame from the headset ("@@+Data:P1=… SL= SR= Sure= LCD= …", 53 characters or
     * more); the test screens poll it.
     */
    public static String msg = "";

    @BindView(R.id.two_title)
    TextView mTwoTitle;
    @BindView(R.id.two_next_btn)
    TextView mTwoNextBtn;
    @BindView(R.id.two_search_btn)
    TextView mTwoSearchBtn;
    @BindView(R.id.two_bluetooth_list_rv)
    RecyclerView mTwoBluetoothListRv;

    private Unbinder unbinder;
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private List<BlueToothBean> list = new ArrayList<>();
    private MyBlueToothAdapter mMyBlueToothAdapter;
    /**
     * Only one connection is held at a time; connect closes the previous one before opening a new
     * one.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Set only after the serial characteristic is found, so write stays a no-op until then.
     */
    private BluetoothGattCharacteristic mCharacteristic;
    /**
     * Bound to the main looper because the GATT callbacks arrive on a binder thread, while the
     * list, the adapter and the views must only change on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds a partial frame from the device; it restarts whenever a chunk begins with the frame
     * header.
     */
    private String tempStr = "";

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // Unnamed advertisers are not listed.
            if (device.getName() == null) {
                return;
            }
            // A scan reports the same device many times, so rows are kept unique by address.
            for (BlueToothBean bean : list) {
                if (bean.getBluetoothDevice().getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            BlueToothBean bean = new BlueToothBean();
            bean.setAddress(device.getAddress());
            bean.setName(device.getName());
            bean.setTitle("连接");
            bean.setBluetoothDevice(device);
            list.add(bean);
            mMyBlueToothAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mAdapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        mTwoBluetoothListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mMyBlueToothAdapter = new MyBlueToothAdapter(mContext, R.layout.item_bluetooth, list);
        mMyBlueToothAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                connect(position);
            }
        });
        mTwoBluetoothListRv.setAdapter(mMyBlueToothAdapter);
        // Stays hidden until the serial service has been found on a connected device.
        mTwoNextBtn.setVisibility(View.GONE);
        scan();
        return view;
    }

    @OnClick({R.id.two_next_btn, R.id.two_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.two_search_btn:
                scan();
                break;
            case R.id.two_next_btn:
                // Turns the device screen on before the test flow starts; nothing is sent if no
                // device is connected.
                write("@@+LCD=1\r\n");
                startActivity(new Intent(mContext, ChoiceMemberActivity.class).putExtra("from", "test"));
                break;
        }
    }

    private void scan() {
        if (!mAdapter.isEnabled()) {
            // Scanning needs Bluetooth on, so this asks the user to enable it; onActivityResult
            // resumes the scan under the same request code.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 0x1001);
            return;
        }
        list.clear();
        mMyBlueToothAdapter.notifyDataSetChanged();
        // Stopping first lets a repeated search tap restart the scan instead of starting the same
        // callback twice.
        mAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        mAdapter.getBluetoothLeScanner().startScan(scanCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001 && mAdapter.isEnabled()) {
            scan();
        }
    }

    private void connect(final int position) {
        // The scan is stopped before any connect or disconnect, so scan results don't keep
        // arriving during the GATT setup.
        mAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        // A row that is already connected acts as a disconnect toggle: it drops both the
        // connection and the characteristic and hides "next" again.
        if (list.get(position).isConnect()) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            mCharacteristic = null;
            list.get(position).setConnect(false);
            mMyBlueToothAdapter.notifyDataSetChanged();
            mTwoNextBtn.setVisibility(View.GONE);
            Toast.makeText(mContext, "已断开连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        final BlueToothBean target = list.get(position);
        // With autoConnect false the connection is attempted directly and once, instead of waiting
        // for the device to show up.
        mBluetoothGatt = target.getBluetoothDevice().connectGatt(mContext, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every flag is cleared first, so after a state change at most the target
                        // row shows as connected, and a disconnect leaves none marked.
                        for (BlueToothBean bean : list) {
                            bean.setConnect(false);
                        }
                        if (newState == BluetoothGatt.STATE_CONNECTED) {
                            target.setConnect(true);
                            Toast.makeText(mContext, "连接成功，正在寻找对应的服务，请稍候", Toast.LENGTH_SHORT).show();
                            gatt.discoverServices();
                        } else {
                            mTwoNextBtn.setVisibility(View.GONE);
                        }
                        mMyBlueToothAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
                BluetoothGattService service = gatt.getService(SERVICE_UUID);
                final BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID);
                // True only when the descriptor write was actually queued; in that case the first
                // command waits for onDescriptorWrite.
                boolean pending = false;
                if (characteristic != null) {
                    // This only enables delivery on the phone's side; the device itself starts
                    // sending after the descriptor write.
                    gatt.setCharacteristicNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CONFIG_UUID);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        pending = gatt.writeDescriptor(descriptor);
                    }
                }
                final boolean descriptorPending = pending;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (characteristic == null) {
                            Toast.makeText(mContext, "未找到相对应的服务", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mCharacteristic = characteristic;
                        mTwoNextBtn.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, "连接成功,开始接收数据", Toast.LENGTH_SHORT).show();
                        // GATT takes one operation at a time, so a characteristic write issued
                        // while the descriptor write is still pending would be refused. The
                        // command is sent here only when no descriptor write is pending.
                        if (!descriptorPending) {
                            write("@@+UTset=50\r\n");
                        }
                    }
                });
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, int status) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sets the characteristic again from the descriptor's owner, so writing
                        // works even if this post runs before the one from onServicesDiscovered.
                        mCharacteristic = descriptor.getCharacteristic();
                        write("@@+UTset=50\r\n");
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                String part = new String(characteristic.getValue(), StandardCharsets.UTF_8);
                // Chunks of other frame types are dropped so they are never joined into a data
                // frame.
                if (part.contains("@@+Data:M_Dir=") || part.contains("eed=")) {
                    return;
                }
                // For example, a 20-character chunk starting with "@@+Data:P1=" starts a new
                // frame. Two more 20-character chunks make 60 characters, which reaches 53, so msg
                // takes the joined text. Later chunks keep extending it until the next header
                // arrives.
                tempStr = part.startsWith("@@+Data:P1=") ? part : tempStr + part;
                if (tempStr.length() >= 53) {
                    msg = tempStr;
                }
            }
        });
    }

    private void write(String order) {
        // Commands are silently dropped while the device is not connected or its characteristic is
        // not found yet.
        if (mBluetoothGatt != null && mCharacteristic != null) {
            mCharacteristic.setValue(order.getBytes());
            mBluetoothGatt.writeCharacteristic(mCharacteristic);
        }
    }

    /**
     * Commands from the test screens, written to the headset for as long as the tab lives.
     */
    @Subscribe
    public void onSendOrder(SendOrderBean sendOrderBean) {
        write(sendOrderBean.getOrderStr());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getBluetoothLeScanner returns null while Bluetooth is off, so the scan is stopped only
        // when the adapter is enabled.
        if (mAdapter.isEnabled()) {
            mAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregistering here, and not when the view is destroyed, keeps commands reaching the
        // headset across view recreation, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
        // Releases the connection; msg keeps the last frame because it is static.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        super.onDestroy();
    }
}
