/*
 * Lists nearby named Bluetooth devices found by discovery, and on a tap opens a GATT connection to
 * the chosen one. Once services are found it looks up one fixed service and characteristic, turns
 * on notifications, writes the descriptors one by one and reads the characteristic. When that read
 * finishes it writes a start command. Notification fragments are joined in tempStr and published
 * to the static msg, which is shared with TwoFragment.msg. The more-text action parses msg to
 * choose the next screen, and SendOrderBean events are written to the same characteristic. GATT
 * callbacks hand UI work to mHandler through message codes 0 to 3.
 */
package com.belvoro.lookapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.MyBlueToothAdapter;
import com.belvoro.lookapp.bean.BlueToothBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.SendOrderBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.StaticLibs;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base class gets its layout from setBaseView and its title from setTitleText, and calls
 * moretextListener when the more text set through setMoreText is used.
 */
public class BlueToothActivity extends com.belvoro.lookapp.activity2.BaseActivity {
    @BindView(R.id.blueToothRv)
    RecyclerView blueToothRv;
    @BindView(R.id.searchBlueToothTv)
    TextView searchBlueToothTv;

    /**
     * Set in onCreate from the system BluetoothManager, and used after that with no null check.
     */
    private BluetoothAdapter mDefaultAdapter;
    /**
     * Shared with mMyBlueToothAdapter as its backing list. The receiver appends to it, the search
     * button clears it, and curPosition indexes into it.
     */
    private List<BlueToothBean> list = new ArrayList<>();
    private MyBlueToothAdapter mMyBlueToothAdapter;
    /**
     * At most one client is kept: a tap on an unconnected row closes the previous one before
     * connecting.
     */
    private BluetoothGatt mBluetoothGatt;
    private Context mContext;
    /**
     * Stays null until onServicesDiscovered finds the fixed characteristic. Handler case 1,
     * moretextListener and onSendOrder all write commands to it.
     */
    private BluetoothGattCharacteristic bluetoothGattCharacteristic;
    private BluetoothGattService bluetoothGattService;
    /**
     * Holds the last joined frame of at least 53 characters and is also copied to TwoFragment.msg.
     * Inside mHandler.handleMessage the parameter named msg hides this field.
     */
    public static String msg = "";

    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice scanDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (scanDevice != null) {
                    // Devices that report no name are dropped, so they never show in the list.
                    if (scanDevice.getName() == null) {
                        return;
                    }
                    // Skips addresses already in the list, so a device that discovery reports more
                    // than once gets only one row.
                    boolean flag = true;
                    for (BlueToothBean mBlueToothBean : list) {
                        if (scanDevice.getAddress().equals(mBlueToothBean.getBluetoothDevice().getAddress())) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        String name = scanDevice.getName();
                        Log.e("名称", "onReceive: " + name);
                        Log.e("地址", "onReceive: " + scanDevice.getAddress());
                        BlueToothBean bean = new BlueToothBean();
                        bean.setAddress(scanDevice.getAddress());
                        bean.setName(scanDevice.getName());
                        bean.setTitle("连接");
                        bean.setBluetoothDevice(scanDevice);
                        list.add(bean);
                        // A receiver registered without a Handler runs on the main thread, so the
                        // adapter can be notified here directly.
                        mMyBlueToothAdapter.notifyDataSetChanged();
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //搜索完成
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                final int state = device.getBondState();
                Log.e("蓝牙配对回调", "mBluetoothReceiver action =搜索完成" + state);
                mHandler.sendEmptyMessage(13);
            }
        }
    };
    /**
     * Built as a field while the activity is constructed on the main thread, so handleMessage runs
     * there. Code 0 means connected, 1 means the characteristic is ready, 2 means the service was
     * not found, and 3 means the user asked to disconnect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clears every row's flag and then marks only curPosition, so at most one row
                    // shows as connected. The bounds check covers a list cleared by a new search.
                    for (BlueToothBean mBlueToothBean : list) {
                        mBlueToothBean.setConnect(false);
                    }
                    if (curPosition >= 0 && curPosition < list.size()) {
                        list.get(curPosition).setConnect(true);
                    }
                    mMyBlueToothAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "连接成功，正在寻找对应的服务，请稍候", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(mContext, "未找到相对应的服务", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Posted only when a row that is already connected is tapped. It closes the
                    // client and clears the more text.
                    mBluetoothGatt.disconnect();
                    mBluetoothGatt.close();
                    Toast.makeText(mContext, "已断开连接", Toast.LENGTH_SHORT).show();
                    list.get(curPosition).setConnect(false);
                    setMoreText("");
                    mMyBlueToothAdapter.notifyDataSetChanged();
                    break;
                // Posted after the characteristic read completes, or at once if the read could not
                // start. Showing the more text is what lets moretextListener run.
                case 1:
                    setMoreText("下一步");
                    Toast.makeText(mContext, "连接成功,开始接收数据", Toast.LENGTH_SHORT).show();
                    bluetoothGattCharacteristic.setValue("@@+UTset=50\r\n".getBytes());
                    mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                    break;
            }
        }
    };
    /**
     * Stays -1 until the first row tap. The search button does not reset it.
     */
    private int curPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. It is needed for onSendOrder to receive events.
        EventBus.getDefault().register(this);
        mContext = this;
        //获取蓝牙适配器
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mDefaultAdapter = bluetoothManager.getAdapter();
        //过滤器
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙打开或关闭的状态变化
        // Registered before discovery starts, so no early ACTION_FOUND broadcast is missed.
        this.registerReceiver(mBluetoothReceiver, filter);//注册广播
        // If Bluetooth is off, discovery instead starts from onActivityResult once the user agrees
        // to turn it on.
        if (!mDefaultAdapter.isEnabled()) {
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enabler, 0x1001);
        } else {
            mDefaultAdapter.startDiscovery();//开启扫描
        }
        // The receiver uses mMyBlueToothAdapter, which is created here. Broadcasts are delivered
        // on the main thread only after onCreate returns, so the adapter exists by the time one
        // arrives.
        initView();
    }

    private void initView() {
        blueToothRv.setLayoutManager(new LinearLayoutManager(this));
        mMyBlueToothAdapter = new MyBlueToothAdapter(this, R.layout.item_bluetooth, list);
        blueToothRv.setAdapter(mMyBlueToothAdapter);

        mMyBlueToothAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stopping discovery stops new rows from arriving, so curPosition keeps pointing
                // at the tapped row.
                mDefaultAdapter.cancelDiscovery();
                curPosition = position;
                // A tap toggles the row: an unconnected row starts a connection, and a connected
                // row posts code 3.
                boolean isConnect = list.get(position).isConnect();
                if (!isConnect) {
                    // connectGatt needs API 18, so below that a tap on an unconnected row does
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        if (mBluetoothGatt != null) {
                            mBluetoothGatt.disconnect();
                            mBluetoothGatt.close();
                        }
                        // autoConnect is false, so this is a direct connection attempt to the
                        // tapped device.
                        mBluetoothGatt = list.get(position).getBluetoothDevice().connectGatt(mContext, false, new BluetoothGattCallback() {
                            // Descriptors wait in this queue because GATT runs one operation at a
                            // time. Each onDescriptorWrite starts the next one.
                            private final List<BluetoothGattDescriptor> pendingDescriptors = new ArrayList<>();

                            // Pops descriptors until one write is accepted, then returns to wait
                            // for its callback. When the queue is empty it reads the
                            // characteristic. If the read cannot start, it posts code 1 directly;
                            // otherwise onCharacteristicRead posts it.
                            private void writeNextDescriptor(BluetoothGatt gatt) {
                                while (!pendingDescriptors.isEmpty()) {
                                    // A false result means the write was not queued, so the loop
                                    // moves on to the next descriptor and does not wait.
                                    if (gatt.writeDescriptor(pendingDescriptors.remove(0))) {
                                        return;
                                    }
                                }
                                if (!gatt.readCharacteristic(bluetoothGattCharacteristic)) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            }

                            @Override
                            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                                super.onConnectionStateChange(gatt, status, newState);

                                if (newState == BluetoothGatt.STATE_CONNECTED) {
                                    Log.e("蓝牙连接gatt", "成功建立连接" + Thread.currentThread().getName());
                                    mHandler.sendEmptyMessage(0);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // Asks for an MTU of 53. onMtuChanged only logs the
                                        // result.
                                        gatt.requestMtu(53);
                                    }
                                }

                                // The 600 ms sleep blocks the callback thread. It and
                                // discoverServices sit outside the state checks, so they run on
                                // every state change.
                                try {
                                    Thread.sleep(600);
                                    Log.e("蓝牙连接gatt", "Attempting to start service discovery:" + gatt.discoverServices());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                                    // Only the callback's copy is closed here. The row flags and
                                    // mBluetoothGatt are left as they are.
                                    gatt.close();
                                    Log.e("蓝牙连接gatt", "连接断开" + Thread.currentThread().getName());
                                }
                            }

                            @Override
                            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                                super.onServicesDiscovered(gatt, status);
                                Log.e("连接状态gatt", "onServicesDiscovered: " + status);
                                String service_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
                                String characteristic_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
                                // Reads from the mBluetoothGatt field instead of the gatt
                                // parameter. If the service is missing, the characteristic becomes
                                // null and code 2 is posted.
                                bluetoothGattService = mBluetoothGatt.getService(UUID.fromString(service_UUID));
                                bluetoothGattCharacteristic = bluetoothGattService == null ? null : bluetoothGattService.getCharacteristic(UUID.fromString(characteristic_UUID));
                                Log.e("蓝牙连接gatt", "onServicesDiscovered: " + (bluetoothGattCharacteristic == null));
                                if (bluetoothGattCharacteristic != null) {
                                    // This only turns on local delivery of notifications. The
                                    // descriptor writes queued below are what tell the peripheral
                                    // to send them.
                                    boolean connectSuccess = gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                                    if (connectSuccess) {
                                        pendingDescriptors.clear();
                                        for (BluetoothGattDescriptor dp : bluetoothGattCharacteristic.getDescriptors()) {
                                            if (dp != null) {
                                                // Notify is chosen over indicate. If the
                                                // characteristic supports neither, the descriptor is
                                                // still queued with its current value.
                                                if ((bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                                    dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                                } else if ((bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                                    dp.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                                }
                                                pendingDescriptors.add(dp);
                                            }
                                        }
                                    }
                                    // The descriptor writes and the read are issued one at a time.
                                    // Message 1 is posted once the read completes, so the "UTset"
                                    // write runs after them on the main thread.
                                    writeNextDescriptor(gatt);
                                } else {
                                    mHandler.sendEmptyMessage(2);
                                }
                            }

                            @Override
                            public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                                super.onCharacteristicChanged(gatt, characteristic);
                                byte[] bytesreceive = characteristic.getValue();
                                Log.e("未拼接数据", "run: " + bytesreceive.length);
                                try {
                                    String tempMsg = new String(bytesreceive, 0, bytesreceive.length, "UTF-8");
                                    Log.e("未拼接数据", "run: " + tempMsg);
                                    // Fragments holding either marker are dropped. A fragment that
                                    // starts with the P1 header resets the buffer, and any other
                                    // fragment is appended. For example, a 20-char header gives
                                    // 20, two more 20-char fragments give 40 and then 60, and 60
                                    // reaches 53, so the frame is published. Later fragments keep
                                    // appending and republishing until the next header. A header
                                    // fragment on its own is never published, however long it is.
                                    if (!tempMsg.contains("@@+Data:M_Dir=") && !tempMsg.contains("eed=")) {
                                        if (tempMsg.startsWith("@@+Data:P1=")) {
                                            tempStr = tempMsg;
                                        } else {
                                            tempStr += tempMsg;
                                            if (tempStr.length() >= 53) {
                                                // Assigns the same string to both this class's msg
                                                // and TwoFragment.msg in one statement.
                                                TwoFragment.msg = msg = tempStr;
                                                Log.e("接收数据12344555", "run: " + msg);
                                            }
                                        }
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("接收数据", "onCharacteristicChanged: ?>??");
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                                super.onCharacteristicWrite(gatt, characteristic, status);
                            }

                            @Override
                            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                                super.onDescriptorWrite(gatt, descriptor, status);
                                writeNextDescriptor(gatt);
                            }

                            @Override
                            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                                // Posts code 1 whatever the read status is.
                                super.onCharacteristicRead(gatt, characteristic, status);
                                Log.e("蓝牙数据回调2124", "onMtuChanged: " + status);
                                mHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                                super.onMtuChanged(gatt, mtu, status);
                                Log.e("蓝牙数据回调", "onMtuChanged: " + status);

                            }
                        });
                    }

                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }
        });

        // When Bluetooth is on, this restarts discovery and empties the list so devices are found
        // again. When it is off, it asks the user to turn it on, using the same request code as
        // onCreate.
        searchBlueToothTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDefaultAdapter.isEnabled()) {
                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enabler, 0x1001);
                } else {
                    mDefaultAdapter.startDiscovery();//开启扫描
                    list.clear();
                    mMyBlueToothAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bluetooth;
    }

    @Override
    public String setTitleText() {
        return "连接蓝牙";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001) {
            if (resultCode == RESULT_OK) {
                Intent in = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                // 设置蓝牙可见时长为300秒
                in.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                DeviceConfig.context.startActivity(in);
                mDefaultAdapter.startDiscovery();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mDefaultAdapter.cancelDiscovery();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mBluetoothReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Buffer that onCharacteristicChanged joins fragments into. It is reset by each fragment that
     * starts with the P1 header.
     */
    public String tempStr = "";

    @Override
    public void moretextListener() {
        super.moretextListener();
        PublicTestData.setFalse();
        bluetoothGattCharacteristic.setValue("@@+LCD=1\r\n".getBytes());
        mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
        praseRoot();

    }

    /**
     * Reads fixed-width values that come right after their keys in msg: four characters after P1=
     * are parsed as a float, and one character each after SL=, SR=, Sure=, M= and LCD=. A key that
     * is missing gives indexOf -1, so the slice comes from near the start of msg.
     */
    private void praseRoot() {
        // With no frame received yet, no screen opens, even though the LCD command has already
        // been written.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Float.valueOf(msg.substring((msg.indexOf("P1=") + 3), (msg.indexOf("P1=") + 7))).floatValue();
        String SL = msg.substring((msg.indexOf("SL=") + 3), (msg.indexOf("SL=") + 4));
        String SR = msg.substring((msg.indexOf("SR=") + 3), (msg.indexOf("SR=") + 4));
        msg.substring((msg.indexOf("Sure=") + 5), (msg.indexOf("Sure=") + 6));
        msg.substring((msg.indexOf("M=") + 2), (msg.indexOf("M=") + 3));
        msg.substring((msg.indexOf("LCD=") + 4), (msg.indexOf("LCD=") + 5));
        // The older home tests the account holder, so the screens hand the result on under that id.
        Mlist self = new Mlist();
        self.setMemberID(StaticLibs.getInstance(mContext).getUserId());
        self.setMemberName(StaticLibs.getInstance(mContext).getNick());
        // SL is checked before SR. For example, a frame with SL=1 and SR=1 opens
        // EyeDistanceActivity_L. If neither is 1, BlackBackgroundActivity opens.
        if ("1".equals(SL)) {
            startActivity(new Intent(mContext, EyeDistanceActivity_L.class).putExtra("memberInfo", self));
        } else if ("1".equals(SR)) {
            startActivity(new Intent(mContext, EyeDistanceActivity.class).putExtra("memberInfo", self));
        } else {
            startActivity(new Intent(mContext, BlackBackgroundActivity.class).putExtra("memberInfo", self));
        }
    }

    /**
     * EventBus's default POSTING mode runs this on the poster's thread. Like moretextListener, it
     * needs the characteristic found by service discovery.
     */
    @Subscribe
    public void onSendOrder(SendOrderBean sendOrderBean) {
        Log.e("接收数据12344555", "run: " + sendOrderBean.getOrderStr());
        // getBytes() with no argument encodes the command in the platform default charset.
        bluetoothGattCharacteristic.setValue(sendOrderBean.getOrderStr().getBytes());
        mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
    }
}
