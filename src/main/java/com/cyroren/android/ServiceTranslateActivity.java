/*
 * Shows one incoming translation request to a translator and lets them answer, reject, clear or
 * abandon it. onCreate takes the Record from the launching Intent, copies it into a fresh history
 * record and starts DownloadTask for the request file. When the download succeeds, the request is
 * shown as text, a play button or an image, and the answer area as a text box or a record button,
 * chosen by the record's request and result formats. The buttons open confirmation dialogs whose
 * listeners are handed this activity. SubmitTask and AbandonTask read the server's statusCode and
 * finish the activity on success. onDestroy closes the history store, frees the image, clears the
 * translating flag and may restart single polling.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.http.BaseTask;
import com.cyroren.android.http.HttpPostTask;
import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NotificationUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTranslateActivity extends Activity {

  private TitleView titleView;

  private ImageButton playButton;
  private ImageView imageView;
  Button recordButton;
  /**
   * Label set on recordButton when the screen opens; recordDoneText is the other label and is not
   * used inside this class.
   */
  static String recordPrompt = "需要语音回复，点击开始录音";
  static String recordDoneText = "录音已完成，点击开始播放";
  private Button rejectButton;
  private Button abandonButton;
  private Button trashButton;
  private Button translateButton;
  private CheckBox autoRefreshBox;
  /**
   * Package-visible; on status 602, SubmitTask copies its text to the clipboard.
   */
  EditText resultInput;

  private EditText requestInput;
  /**
   * Holds the decoded request image for an image request, so onDestroy can recycle it.
   */
  private Bitmap bitmap;

  private RecordDao historyStore;

  /**
   * The history copy of the request: urlRequest is filled after a successful download, and
   * urlResult just before the record is inserted into historyStore.
   */
  Record record;

  HttpClient httpClient;
  String audioPath = "";
  /**
   * Stored into record.urlResult when a submit returns 200 or 602; nothing in this class assigns
   * it, so it stays empty unless another class sets it.
   */
  String resultPath = "";
  /**
   * Set to true only when the download returns status 200.
   */
  boolean downloaded = false;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_service_translate);

    MyApplication myApp = (MyApplication) this.getApplication();
    // The shared client from the application object, passed to DownloadTask as its first argument.
    httpClient = myApp.getHttpClient();
    myApp.addActivity(this);

    Intent intent = getIntent();
    Record aRecord = (Record) intent.getSerializableExtra("record");
    // With no record there is nothing to show, so the activity finishes at once. onDestroy still
    // runs afterwards with historyStore and bitmap both null, which is why it checks them.
    if (aRecord == null) {
      finish();
      return;
    }

    historyStore = new RecordDao(this, "db_history_");

    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // Removes the notification with NOTIFICATION_ID, since its request is now open on screen.
    mNotificationManager.cancel(NotificationUtil.NOTIFICATION_ID);

    // Copy the incoming request into a fresh history record
    record = new Record();
    record.setIdRecord(aRecord.getIdRecord());
    record.setLangRequest(aRecord.getLangRequest());
    record.setLangResult(aRecord.getLangResult());
    record.setTimeRequest(aRecord.getTimeRequest());
    record.setTimeResult(aRecord.getTimeResult());
    record.setFormatRequest(aRecord.getFormatRequest());
    record.setFormatResult(aRecord.getFormatResult());
    // Both URLs start empty; the download fills urlRequest and the submit fills urlResult.
    record.setUrlRequest("");
    record.setUrlResult("");
    record.setStatus("R");
    record.setFavorite("F");
    record.setCategory("ca_history");

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("uuid", UserPrefs.getUuid(this)));
    params.add(new BasicNameValuePair("id_record", record.getIdRecord()));
    // Started before the views below are looked up. The result handler runs on the main thread,
    // which is still busy in onCreate, so every view field is assigned before onDownloadResult can
    // touch it.
    new DownloadTask().execute(httpClient, "http://203.0.113.10:8080/AppServer2/getRequestFile.json", params,
            FileUtil.getResultFileDir(this));

    titleView = (TitleView) findViewById(R.id.title_strans);
    titleView.setTitle(R.string.title_stranslate);
    titleView.setRightButtonText(R.string.butt_txt_refresh,
            new ServiceRefreshListener(this));

    requestInput = (EditText) findViewById(R.id.editTextRequest_inputPanel_strans);

    requestInput.setText("");

    playButton = (ImageButton) findViewById(R.id.buttonPlayRequest_inputPanel_strans);
    // The request widgets and the record button stay hidden until a successful download picks
    // which ones fit the formats.
    playButton.setVisibility(View.GONE);
    playButton.setOnClickListener(new PlayRecordingClickListener(this));

    imageView = (ImageView) findViewById(R.id.ImageViewRequest_inputPanel_strans);
    imageView.setVisibility(View.GONE);

    resultInput = (EditText) findViewById(R.id.editTextResult_inputPanel_strans);

    resultInput.setText("");

    recordButton = (Button) findViewById(R.id.buttonRecord_inputPanel_strans);
    recordButton.setText(recordPrompt);
    recordButton.setVisibility(View.GONE);
    recordButton.setOnClickListener(new RecordOrPlayClickListener(this));

    autoRefreshBox = (CheckBox) findViewById(R.id.CheckBox_auto_refresh_strans);
    // The checkbox starts from the stored auto-get preference.
    autoRefreshBox.setChecked(UserPrefs.isAutoGet(this));
    autoRefreshBox.setOnClickListener(new RepeatPollingToggleListener(this));

    trashButton = (Button) findViewById(R.id.button_trash_inputPanel_strans);
    trashButton.setOnClickListener(new ServiceClearClickListener(this));

    rejectButton = (Button) findViewById(R.id.button_reject_inputPanel_strans);
    rejectButton.setOnClickListener(new ServiceRejectClickListener(this));

    abandonButton = (Button) findViewById(R.id.button_abandon_inputPanel_strans);
    abandonButton.setOnClickListener(new AbandonRequestClickListener(this));

    translateButton = (Button) findViewById(R.id.buttonT_buttonPanel_inputPanel_strans);
    translateButton.setOnClickListener(new ServiceSubmitClickListener(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without adding anything, so the options menu has no items.
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (historyStore != null)
      historyStore.closeDb();

    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
      bitmap = null;
    }
    // Asks for garbage collection right after the bitmap is recycled.
    System.gc();

    // Runs on every destroy, including the early finish in onCreate.
    resetPreferences();

    MyApplication myApp = (MyApplication) this.getApplication();
    myApp.removeActivity(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back is swallowed with a toast while the translating flag is set; other keys, and Back
      // when the flag is clear, go to the default handling.
      if (UserPrefs.isTranslating(this)) {
        ToastUtil.showToast(getApplicationContext(), "您的翻译还未完成哦", Toast.LENGTH_SHORT);

        return true;
      }
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * The positive button goes to ClearTranslationDialogListener and the negative one to
   * ServiceDismissDialogListener, both given this activity.
   */
  final void showClearDialog(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("确认清除翻译");
    builder.setMessage("确认清除翻译");
    builder.setPositiveButton("确定", new ClearTranslationDialogListener(this));
    builder.setNegativeButton("取消", new ServiceDismissDialogListener(this));

    builder.show();

  }

  /**
   * Confirmation before rejecting the order; the positive button goes to
   * SendRejectionTextListener.
   */
  final void showRejectDialog(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("确认决绝此次订单");
    builder.setMessage("确认决绝此次订单");
    builder.setPositiveButton("确定", new SendRejectionTextListener(this));
    builder.setNegativeButton("取消", new ServiceRejectDismissListener(this));

    builder.show();

  }

  /**
   * Handles the reply to an abandon request. The Boolean result says whether a reply arrived, and
   * the inherited result field holds the parsed JSON that is read for statusCode.
   */
  class AbandonTask extends JsonRequestTask {

    @Override
    protected void onPostExecute(Object result) {
      onAbandonResult((Boolean) result);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
      onProgress((Integer[]) values);
    }

    protected void onProgress(Integer... progress) {
      super.onProgressUpdate(progress);
    }

    protected void onAbandonResult(Boolean result) {

      // The base handling runs first, before the status code is read.
      super.onPostExecute(result);

      // Only 200 and 603 finish the activity. Codes 501 to 504 only show a toast, and any other
      // code does nothing.
      if (result) {
        try {
          JSONObject tmpJsonObj = this.result.getJSONObject("result");
          String statusCode = tmpJsonObj.getString("statusCode");

          if (statusCode.equals("200")) {
            ToastUtil.showToast(getApplicationContext(), "您已放弃此次翻译", Toast.LENGTH_SHORT);

            finish();
          } else if (statusCode.equals("501")) {
            ToastUtil.showToast(getApplicationContext(), "输入错误", Toast.LENGTH_SHORT);
          } else if (statusCode.equals("502")) {
            ToastUtil.showToast(getApplicationContext(), "用户已退出，退出后请重新登陆",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("503")) {
            ToastUtil.showToast(getApplicationContext(), "记录不存在",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("504")) {
            ToastUtil.showToast(getApplicationContext(), "服务器错误，请稍后重试",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("603")) {
            ToastUtil.showToast(getApplicationContext(), "订单已超时，已自动放弃此次翻译",
                    Toast.LENGTH_SHORT);

            finish();
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
                Toast.LENGTH_SHORT);
      }
    }
  }


  /**
   * The positive button goes to SendApprovalTextListener, which handles sending the answer.
   */
  final void showSubmitDialog(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("确认提交翻译");
    builder.setMessage("确认提交翻译");

    builder.setPositiveButton("确定", new SendApprovalTextListener(this));
    builder.setNegativeButton("取消", new ServiceSubmitDismissListener(this));

    builder.show();

  }

  class DownloadTask extends HttpPostTask {

    @Override
    protected void onPostExecute(Object result) {
      onDownloadResult((Boolean) result);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
      onProgress((Integer[]) values);
    }

    protected void onProgress(Integer... progress) {
      super.onProgressUpdate(progress);
    }

    /**
     * On status 200, sets the downloaded flag, alerts the user with the ringtone and vibration,
     * then lays out the request and answer widgets. Codes 501 to 503 only show a toast; other
     * codes do nothing.
     */
    protected void onDownloadResult(Boolean result) {

      super.onPostExecute(result);

      if (result) {
        try {
          JSONObject tmpJsonObj = this.result.getJSONObject("result");
          String statusCode = tmpJsonObj.getString("statusCode");

          if (statusCode.equals("200")) {
            downloaded = true;

            ToastUtil.showToast(getApplicationContext(), "翻译请求已下载", Toast.LENGTH_SHORT);

            NotificationUtil.playDefaultRingtone(ServiceTranslateActivity.this);
            NotificationUtil.vibrateLong(ServiceTranslateActivity.this);

            // downloadPath is inherited from the task and points to the file saved under the
            // result directory given to execute.
            record.setUrlRequest(downloadPath);
            // TXT reads the file into the text box and AUD shows the play button. Any other
            // format, for example "JPG", falls to the last branch and is decoded as an image.
            if (record.getFormatRequest().equals("TXT")) {
              requestInput.setVisibility(View.VISIBLE);
              playButton.setVisibility(View.GONE);
              imageView.setVisibility(View.GONE);
              requestInput.setText(FileUtil.readFile(record.getUrlRequest()));
            } else if (record.getFormatRequest().equals("AUD")) {
              requestInput.setVisibility(View.GONE);
              playButton.setVisibility(View.VISIBLE);
              imageView.setVisibility(View.GONE);
            } else {
              requestInput.setVisibility(View.GONE);
              playButton.setVisibility(View.GONE);
              imageView.setVisibility(View.VISIBLE);

              BitmapFactory.Options options = new BitmapFactory.Options();
              // inJustDecodeBounds false means the full bitmap is decoded at its original size,
              // with no sampling.
              options.inJustDecodeBounds = false;
              ServiceTranslateActivity.this.bitmap = BitmapFactory.decodeFile(
                      record.getUrlRequest(), options);
              imageView.setImageBitmap(bitmap);

            }

            // Only TXT answers use the text box; any other result format shows the record button.
            if (record.getFormatResult().equals("TXT")) {
              resultInput.setVisibility(View.VISIBLE);
              recordButton.setVisibility(View.GONE);
            } else {
              resultInput.setVisibility(View.GONE);
              recordButton.setVisibility(View.VISIBLE);
            }

          } else if (statusCode.equals("501")) {
            ToastUtil.showToast(getApplicationContext(), "输入错误", Toast.LENGTH_SHORT);
          } else if (statusCode.equals("502")) {
            ToastUtil.showToast(getApplicationContext(), "用户已退出，退出后请重新登陆",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("503")) {
            ToastUtil.showToast(getApplicationContext(), "记录不存在",
                    Toast.LENGTH_SHORT);
          }


        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
                Toast.LENGTH_SHORT);
      }
    }
  }

  /**
   * Handles the reply to a submit. Status 200 saves the record to history and finishes. Status 602
   * also saves it and finishes, but first copies the typed answer to the clipboard. Other listed
   * codes only show a toast.
   */
  class SubmitTask extends BaseTask {

    @Override
    protected void onPostExecute(Object result) {
      onSubmitResult((Boolean) result);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
      onProgress((Integer[]) values);
    }

    protected void onProgress(Integer... progress) {
      super.onProgressUpdate(progress);
    }

    protected void onSubmitResult(Boolean result) {

      super.onPostExecute(result);

      if (result) {
        try {
          JSONObject tmpJsonObj = this.result.getJSONObject("result");
          String statusCode = tmpJsonObj.getString("statusCode");

          if (statusCode.equals("200")) {
            ToastUtil.showToast(getApplicationContext(), "翻译结果已提交", Toast.LENGTH_SHORT);
            record.setUrlResult(resultPath);
            historyStore.insertRecord(record);
            finish();
          } else if (statusCode.equals("501")) {
            ToastUtil.showToast(getApplicationContext(), "输入错误", Toast.LENGTH_SHORT);
          } else if (statusCode.equals("502")) {
            ToastUtil.showToast(getApplicationContext(), "用户已退出，退出后请重新登陆",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("504")) {
            ToastUtil.showToast(getApplicationContext(), "服务器错误，请稍后重试",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("506")) {
            ToastUtil.showToast(getApplicationContext(), "文件格式错误", Toast.LENGTH_SHORT);
          } else if (statusCode.equals("507")) {
            ToastUtil.showToast(getApplicationContext(), "文件大小超过要求",
                    Toast.LENGTH_SHORT);
          } else if (statusCode.equals("602")) {
            ToastUtil.showToast(getApplicationContext(), "翻译超时，您提交的翻译无效",
                    Toast.LENGTH_SHORT);
            record.setUrlResult(resultPath);
            historyStore.insertRecord(record);

            // Keep the rejected translation on the clipboard so it is not lost
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(resultInput.getText());

            finish();
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        ToastUtil.showToast(getApplicationContext(), R.string.common_network_not_stable,
                Toast.LENGTH_SHORT);
      }
    }
  }

  /**
   * Clears the translating flag, so the Back key works again, and starts one polling run if
   * auto-get is on.
   */
  private void resetPreferences() {
    UserPrefs.setTranslating(this, false);

    if (UserPrefs.isAutoGet(this)) {
      PollingManagerUtil.startSinglePolling(this, "service_single_polling");
    }
  }
}
