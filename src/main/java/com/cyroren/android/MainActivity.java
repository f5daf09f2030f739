/*
 * Hosts the app's six-tab screen and runs its startup network checks. onCreate picks the startup
 * tab from the "tab" extra and fills the static fragments array through initFragments;
 * showFragment then hides all six fragments and shows one. When the network is up it posts form
 * requests for the app version (tab 0 only), the phrase-sample version (tab 0 only), last-use time
 * and, if logged in and not in semi-simultaneous mode, the uncompleted-record count. Each inner
 * task handles its own JSON reply. onActivityResult restarts the activity when another screen
 * reports a login change, and the back key goes through a two-press exit guard.
 */
package com.cyroren.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Toast;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.http.HttpPostTask;
import com.cyroren.android.http.JsonRequestTask;
import com.cyroren.android.util.AndroidUtils;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.NetworkUtil;
import com.cyroren.android.util.SamplesLoader;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends android.support.v4.app.FragmentActivity implements IndexCallback {
    /**
     * Set true by the first back press in confirmExit; while it is true, the next press exits the
     * app. Nothing in this class sets it back to false, so that depends on exitHandler's handling
     * of the message queued 2000 ms later.
     */
    static boolean exitPending = false;
    /**
     * Receives message 0, which confirmExit queues 2000 ms after a first back press.
     */
    static Handler exitHandler = new MainActivityResetHandler();

    private HttpClient httpClient;
    /**
     * Static, so it is shared by every instance; each new instance's initFragments replaces the
     * whole array. Index 0 is the first tab, 1 to 3 are history, discovery and settings, and 4 and
     * 5 hold the two unused first-tab choices so that showFragment can hide them as well.
     */
    public static Fragment[] fragments;

    /**
     * Holds the update text from the server; it is set only when that text is non-empty, just
     * before the dialog is shown.
     */
    String updateMessage = "";
    /**
     * Once showUpdateDialog sets this to true, it stays true for the life of this instance.
     */
    boolean importantUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        // Defaults to 0 for a plain launch; onActivityResult passes a different tab when it
        // relaunches after a login change.
        int tab = intent.getIntExtra("tab", 0);
        initFragments(tab);
        MyApplication app = (MyApplication) getApplication();
        // 添加全局httpClient
        httpClient = app.getHttpClient();
        app.addActivity(this);

        // register receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("send_succeed_broadcast");
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(sendSucceedReceiver, intentFilter);

        // 新版本首次启动时，标记并执行一次初始化
        String curVersion = AndroidUtils.getVersionName(MainActivity.this);
        String lstVersion = UserPrefs.getLastVersion(MainActivity.this);
        // A differing stored version (for example "1.0" stored and "1.1" running) marks the first
        // run of the new version and stores "1.1", so this branch runs once per upgrade.
        if (!lstVersion.equals(curVersion)) {
            UserPrefs.setFirstRunOfVersion(this, true);
            UserPrefs.setLastVersion(MainActivity.this, curVersion);
        }
        if (UserPrefs.isFirstRunOfVersion(MainActivity.this)) {
            // post defers the init task until after onCreate returns. The flag is cleared right
            // away, so a crash inside the task does not make it run again on the next launch.
            new Handler().post(new MainActivityInitTask(this));
            UserPrefs.setFirstRunOfVersion(MainActivity.this, false);
        }

        // With no network, every request below is skipped, including the polling start.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(), "您的网络还没连接好哦",
                    Toast.LENGTH_SHORT);
        } else {
            // A relaunch from onActivityResult with a non-zero tab skips both version checks and
            // sends only the last-use and record requests.
            if (tab == 0) {// only check version when tab = 0
                // 检查App版本
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                nvps.add(new BasicNameValuePair("cur_app_version", AndroidUtils
                        .getVersionName(MainActivity.this)));
                // The reply is handled in AppVersionTask, which shows the update dialog only when
                // the server returns a non-empty message.
                new AppVersionTask().execute(
                        httpClient,
                        "http://203.0.113.10:8080/AppServer/checkAppVersion.json",
                        nvps);

                // 检查常用语版本
                List<NameValuePair> snvps = new ArrayList<NameValuePair>();
                snvps.add(new BasicNameValuePair("cur_samples_version", String
                        .valueOf(UserPrefs.getSamplesVersion(MainActivity.this))));
                // The fourth argument, the app's files directory, is passed to HttpPostTask along
                // with the usual client, URL and form parameters.
                new SamplesVersionTask()
                        .execute(
                                httpClient,
                                "http://203.0.113.10:8080/AppServer/checkSamplesVersion.json",
                                snvps, getApplicationContext().getFilesDir()
                                        .toString());
            }
            // update last use time
            List<NameValuePair> lnvps = new ArrayList<NameValuePair>();
            lnvps.add(new BasicNameValuePair("email", UserPrefs
                    .getUsr(MainActivity.this)));
            // Combines the app and OS versions with a slash; for example, app "2.0" on system
            // "4.4" sends "2.0/4.4".
            lnvps.add(new BasicNameValuePair("app_version", AndroidUtils
                    .getVersionName(MainActivity.this)
                    + "/"
                    + AndroidUtils.getSystemVersion()));
            lnvps.add(new BasicNameValuePair("device_id", UserPrefs
                    .getDid(MainActivity.this)));
            new LastUseTask()
                    .execute(httpClient,
                            "http://203.0.113.10:8080/AppServer/updateLastUse.json",
                            lnvps);

            // 已登录且不是半同传模式时，拉取未完成记录并启动轮询
            if (UserPrefs.isLogin(MainActivity.this)
                    && !UserPrefs.isSemiSimultaneousMode(MainActivity.this)) {
                // The polling below starts right after this request is queued, whatever its reply.
                List<NameValuePair> getUncompletedRecordNvps = new ArrayList<NameValuePair>();
                getUncompletedRecordNvps.add(new BasicNameValuePair("uuid",
                        UserPrefs.getUuid(MainActivity.this)));
                new UncompletedRecordTask()
                        .execute(
                                httpClient,
                                "http://203.0.113.10:8080/AppServer/getUncompletedRecord.json",
                                getUncompletedRecordNvps);
                // 启动轮询定时器
                PollingManagerUtil
                        .startSinglePolling(
                                MainActivity.this,
                                "client_single_polling");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    /**
     * Reads result.statusCode. On "200", a non-empty message is stored in updateMessage and passed
     * to showUpdateDialog together with the importance flag.
     */
    private class AppVersionTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    String ec = r.getString("statusCode");
                    if (ec.equals("200")) {
                        String msg = r.getString("message");
                        // When message1 is absent the flag becomes "N"; only "Y" later makes the
                        // update forced.
                        String importantFlag = r.optString("message1", null);
                        if (importantFlag == null) {
                            importantFlag = "N";
                        }
                        if (msg != null && !"".equals(msg)) {
                            updateMessage = msg;
                            showUpdateDialog(MainActivity.this, importantFlag);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    /**
     * On a "200" reply it loads the samples from downloadPath, which HttpPostTask sets, and then
     * toasts that the phrases were updated.
     */
    private class SamplesVersionTask extends HttpPostTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    String ec = r.getString("statusCode");
                    if (ec.equals("200")) {
                        SamplesLoader.load(MainActivity.this,
                                super.downloadPath);
                        ToastUtil
                                .showToast(getApplicationContext(), "常用语已更新",
                                        Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    /**
     * Stores the "message" value of a "200" reply, parsed as an int, as the uncompleted-record
     * count in UserPrefs.
     */
    private class UncompletedRecordTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                try {
                    JSONObject r = this.result.getJSONObject("result");
                    String ec = r.getString("statusCode");
                    if (ec.equals("200")) {
                        String msg = r.getString("message");
                        UserPrefs
                                .setUncompletedCount(MainActivity.this,
                                        Integer.parseInt(msg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    /**
     * Fire-and-forget: only the base class's handling runs and the reply is not read.
     */
    private class LastUseTask extends JsonRequestTask {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister broadcast receiver
        unregisterReceiver(sendSucceedReceiver);
        MyApplication app = (MyApplication) getApplication();
        app.removeActivity(this);
    }

    /**
     * Created when the instance is constructed, so it is non-null when onCreate registers it.
     */
    public BroadcastReceiver sendSucceedReceiver = new MainActivityReceiver(this);

    /**
     * Decides which fragment holds slot 0 based on login state. Not logged in gives the login
     * alert. Logged in gives translate, or stranslate in semi-simultaneous mode. The other two go
     * to slots 4 and 5.
     */
    private void initFragments(int tab) {
        fragments = new Fragment[6];
        if (UserPrefs.isLogin(this)) {
            if (UserPrefs.isSemiSimultaneousMode(this)) {
                fragments[0] = getSupportFragmentManager()
                        .findFragmentById(
                                R.id.fragment_stranslate);
                fragments[4] = getSupportFragmentManager()
                        .findFragmentById(
                                R.id.fragment_translate);
                fragments[5] = getSupportFragmentManager()
                        .findFragmentById(
                                R.id.fragment_login_alert);
            } else {
                fragments[0] = getSupportFragmentManager().findFragmentById(
                        R.id.fragment_translate);
                fragments[4] = getSupportFragmentManager()
                        .findFragmentById(
                                R.id.fragment_login_alert);
                fragments[5] = getSupportFragmentManager()
                        .findFragmentById(
                                R.id.fragment_stranslate);
            }
        } else {
            fragments[0] = getSupportFragmentManager().findFragmentById(
                    R.id.fragment_login_alert);
            fragments[4] = getSupportFragmentManager().findFragmentById(R.id.fragment_translate);
            fragments[5] = getSupportFragmentManager()
                    .findFragmentById(
                            R.id.fragment_stranslate);
        }
        fragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragment_history);
        fragments[2] = getSupportFragmentManager().findFragmentById(
                R.id.fragment_discovery);
        fragments[3] = getSupportFragmentManager().findFragmentById(
                R.id.fragment_setting);
        FragmentIndicator fragmentIndicator = (FragmentIndicator) this
                .findViewById(R.id.indicator);
        // Shows the starting tab before the tab listener is attached.
        showFragment(tab);
        fragmentIndicator.setOnIndicateListener(new MainTabSelectListener(
                this));
    }

    /**
     * 处理Activity返回结果，当有参数返回，且为RESULT_FIRST_USER时，表明用户在其他页面切换了登录状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the login and account screens return RESULT_FIRST_USER when the login state
        // changes. The activity then starts a fresh copy of itself at the returned tab and
        // finishes this one, so initFragments reruns with the new state. For example, a logout
        // from MyAccountActivity returns tab 3, the settings tab.
        switch (requestCode) {
            case LoginActivity.REQUEST_LOGIN:
            case MyAccountActivity.REQUEST_CODE_ACCOUNT:
                if (resultCode == RESULT_FIRST_USER) {
                    int fragment = data.getIntExtra("fragment", 0);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tab", fragment);
                    startActivity(intent);
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat from a held key. Returning true consumes the
        // event, so the default back action, which finishes the activity, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onIndexChanged(int ix) {
        showFragment(ix);
    }

    private void confirmExit() {
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showToast(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT);
            // Queues message 0 to exitHandler after 2000 ms.
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            MyApplication app = (MyApplication) getApplication();
            // Second press while exitPending is still true: the application object handles the
            // exit.
            app.exit();
        }
    }

    /**
     * Hides all six fragments and then shows the requested one in a single commit. The show comes
     * last, so it wins for tabIndex. tabIndex must be 0 to 5, and every slot must hold a fragment.
     */
    final void showFragment(int tabIndex) {
        getSupportFragmentManager().beginTransaction().hide(fragments[0])
                .hide(fragments[1]).hide(fragments[2])
                .hide(fragments[3]).hide(fragments[4])
                .hide(fragments[5])
                .show(fragments[tabIndex]).commit();
        // Keeps the tab indicator in step with the fragment that is now visible.
        FragmentIndicator.setIndicator(tabIndex);
    }

    /**
     * Builds a dialog that cannot be dismissed with back. A normal update offers confirm and
     * cancel buttons. A forced update offers only confirm.
     */
    private void showUpdateDialog(Context context, String importantFlag) {
        // 是否进行强制升级
        if (importantFlag.equals("Y")) {
            // Only the exact string "Y" turns the forced mode on; "N" or any other value leaves
            // importantUpdate as it was.
            importantUpdate = true;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (importantUpdate) {
            dialog.setTitle("嗨译重要更新");
            dialog.setMessage("嗨译新版本发布了，点击确定更新一下吧。若不更新到新版本，将无法继续使用哦。");
        } else {
            dialog.setTitle("嗨译更新");
            dialog.setMessage("嗨译新版本发布了，点击确定更新一下吧。");
        }

        dialog.setPositiveButton("确定", new UpdateConfirmListener(MainActivity.this));
        if (!importantUpdate) {
            dialog.setNegativeButton("取消",
                    new MainDismissDialogListener(MainActivity.this));
        }
        dialog.setCancelable(false);
        dialog.show();
    }
}
