/*
 * Confirms and sends one translation order for a file passed in by the caller. onCreate reads the
 * request format and file path from the intent. If the file is missing, the user is not logged in
 * or the network is down, it shows a toast and finishes. Otherwise it builds a pending Record with
 * fixed default languages and shows a confirmation dialog. SendRequestTask handles the server
 * reply. On status 200 it stores the record with the server's id and time, reports RESULT_CODE,
 * advances the order counter, starts repeating polling and broadcasts SEND_SUCCEED_ACTION. The
 * activity finishes once a reply is handled.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Toast;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.http.BaseTask;
import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.NotificationUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装待发送的翻译请求
 *
 */
public class TranslateSendActivity extends Activity {
    
    /**
     * The two languages and the result format are fixed in onCreate. formatRequest and filePath
     * come from the format_request and url_request extras.
     */
    String sourceLanguage;
    String targetLanguage;
    String formatRequest;
    String formatResult;
    String filePath;
    /**
     * Always empty here, and it becomes the record's result URL.
     */
    private String extraInfo;
    /**
     * The order being sent. It is built in onCreate with an empty id and empty times, and
     * handleResult fills these from the reply before inserting it.
     */
    private Record orderRequest;
    /**
     * Opened only after all three checks in onCreate pass, so it can be null in onDestroy, which
     * checks for that.
     */
    private RecordDao historyDb;
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing.
     */
    private AlertDialog confirmDialog;

    /**
     * Both codes are 10. ImageEditSendClickListener passes REQUEST_CODE, and handleResult sets
     * RESULT_CODE only on status 200.
     */
    public final static int REQUEST_CODE = 10;
    public final static int RESULT_CODE = 10;
    
    /**
     * Action of the broadcast sent after a successful order.
     */
    final public static String SEND_SUCCEED_ACTION = "send_succeed_broadcast";
    
    /**
     * Shared client taken from the application object and used by the request task.
     */
    HttpClient httpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_send);
        
        MyApplication app = (MyApplication) getApplication();
        httpClient = app.getHttpClient();
        // Paired with removeActivity in onDestroy.
        app.addActivity(this);
		
        /* 获取前面传递过来的源文件和格式 */
        sourceLanguage = "CHI"; // 默认
        targetLanguage = "KOR"; // 默认
        // getSerializableExtra works here because String is Serializable, and it returns null when
        // the extra is absent.
        formatRequest = (String) getIntent().getSerializableExtra("format_request");
        formatResult = "TXT"; // 默认
        filePath = (String) getIntent().getSerializableExtra("url_request");
        extraInfo = "";
        
        // Each check shows a toast, calls finish and returns, so neither the database nor the
        // dialog is opened on failure.
        if(!FileUtil.fileExists(filePath)){
            ToastUtil.showToast(getApplicationContext(), "文件不存在", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        
        if(!UserPrefs.isLogin(this)){
            ToastUtil.showToast(getApplicationContext(), "您登录后才能下单", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        
        if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
            ToastUtil.showToast(getApplicationContext(), "您的网络还没连接好哦", Toast.LENGTH_SHORT);
            finish();
            return;
        }
		
        historyDb = new RecordDao(this, "db_history_");
        
        // The record starts with an empty id and empty times. The status, favorite and category
        // codes are stored as given.
        orderRequest = new Record();
        orderRequest.setIdRecord("");
        orderRequest.setLangRequest(sourceLanguage);
        orderRequest.setLangResult(targetLanguage);
        orderRequest.setTimeRequest("");
        orderRequest.setTimeResult("");
        orderRequest.setFormatRequest(formatRequest);
        orderRequest.setFormatResult(formatResult);
        orderRequest.setUrlRequest(filePath);
        orderRequest.setUrlResult(extraInfo);
        orderRequest.setStatus("R");
        orderRequest.setFavorite("F");
        orderRequest.setCategory("ca_history");
        
        String sendMsgBoxText = "发送翻译请求";
        sendMsgBoxText += "\n注意：此操作会消费您的金币";
        // The message warns that sending spends the user's coins. Nothing is sent in onCreate, and
        // the dialog's buttons decide what happens next.
        showConfirmDialog(this, sendMsgBoxText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu is empty.
        return true;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only on the success path of onCreate, so each is null-checked before
        // it is released.
        if (historyDb != null) {
            historyDb.closeDb();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        
        MyApplication app = (MyApplication) getApplication();
        app.removeActivity(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that reaches the activity is consumed, so the back key does not close it.
        // Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
        
    private void showConfirmDialog(Context parentContext, String msgText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentContext);
        builder.setTitle("确认订单");
        builder.setMessage(msgText);
        // Both button listeners receive this activity.
        builder.setPositiveButton("确定", new SendDialogClickListener(this));
        builder.setNegativeButton("取消", new SendCancelClickListener(this));
        confirmDialog = builder.show();
    }
    
    /**
     * BaseTask subclass whose callbacks cast their Object arguments and forward them to typed
     * handlers. this.result is the reply JSON inherited from BaseTask.
     */
    class SendRequestTask extends BaseTask {
        
        @Override
        protected void onPostExecute(Object result) {
            handleResult((Boolean) result);
        }
    
        @Override
        protected void onProgressUpdate(Object... values) {
            // The cast to Integer[] holds only when progress is published as Integer values.
            handleProgress((Integer[]) values);
        }
    
        /**
         * 更新进度
         *
         * @param values
         */
        protected void handleProgress(Integer... values) {
            super.onProgressUpdate(values);
        }
    	
        protected void handleResult(Boolean success) {
        	
        	super.onPostExecute(success);
        	// false is shown as an unstable-network toast. true still requires reading statusCode
        	// from the result object.
        	if(success){
                try {
                    JSONObject jsnParts = this.result.getJSONObject("result");
                    String statusCode = jsnParts.getString("statusCode");
                    // statusCode is compared as a string. 200 commits the order, each listed error
                    // code has its own toast, and any other code shows nothing.
                    if (statusCode.equals("200")){
                        ToastUtil.showToast(getApplicationContext(), "订单发送成功", Toast.LENGTH_SHORT);
                        
                        // The reply's message and message1 fields become the record id and the
                        // request time before the insert.
                        orderRequest.setIdRecord(jsnParts.getString("message"));
                        orderRequest.setTimeRequest(jsnParts.getString("message1"));
                        historyDb.insertRecord(orderRequest);
                        
                        Intent dataIntent = new Intent();
                        // The data intent is empty, so the caller learns only the result code.
                        setResult(TranslateSendActivity.RESULT_CODE, dataIntent);
                        
                        NotificationUtil.playDefaultRingtone(TranslateSendActivity.this);
                        UserPrefs.nextOrder(TranslateSendActivity.this);
                        UserPrefs.resetPollCounter(TranslateSendActivity.this);
                        // The order and poll counters are updated before repeating polling starts.
                        PollingManagerUtil.startRepeatPolling(TranslateSendActivity.this, "client_repeat_polling");
                        Intent broadcast = new Intent();
                        broadcast.setAction(TranslateSendActivity.SEND_SUCCEED_ACTION);
                        // Sent to any receiver registered for SEND_SUCCEED_ACTION.
                        sendBroadcast(broadcast);
                    } else if (statusCode.equals("501")){
                        ToastUtil.showToast(getApplicationContext(), "输入错误", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("502")){
                        ToastUtil.showToast(getApplicationContext(), "用户已退出，退出后请重新登陆", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("504")){
                        ToastUtil.showToast(getApplicationContext(), "服务器错误，请稍后重试", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("506")){
                        ToastUtil.showToast(getApplicationContext(), "文件格式错误", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("507")){
                        ToastUtil.showToast(getApplicationContext(), "文件大小超过要求", Toast.LENGTH_SHORT);
                    } else if (statusCode.equals("601")){
                        ToastUtil.showToast(getApplicationContext(), "您的金币余额不足", Toast.LENGTH_SHORT);
                    }
                    
                } catch (JSONException e) {
                    // A missing result or statusCode field is printed and falls through to finish.
                    e.printStackTrace();
                }
        	} else {
        		ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable, Toast.LENGTH_SHORT);
        	}
        	// Runs on every path, including a JSON error or an unknown code, so the screen closes
        	// after any reply.
        	finish();
        }
    }
}       // End class
