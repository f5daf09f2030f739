/*
 * Shows a translated text in an editable field with a grid of four actions: share, speak, copy and
 * help. Speech follows a fixed chain: onCreate checks that a TTS data-check activity exists and
 * starts it for a result, onActivityResult creates the TextToSpeech engine only when the check
 * passes, and onInit picks Chinese or Korean from the text and speaks it once. Until that chain
 * completes tts stays null, which the speak action and the pause and destroy handlers test for.
 * The share action opens a popup listing share targets from ShareUtil.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.util.AppInfo;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ShareUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view is shown for displaying the full-screen translate result.
 * 
 * @see Activity
 */
public class ResultFullScreenActivity extends Activity implements TextToSpeech.OnInitListener {

    /**
     * Request code matched in onActivityResult to recognise the reply from the TTS data check.
     */
    private static final int REQUEST_CHECK_TTS = 0;

    private static final String LOG_TAG = "TTS";

    private TitleView titleView;

    private GridView gridView;

    EditText contentEdit;

    private TextToSpeech tts;
    
    /**
     * Holds the return of setLanguage, which is checked against the missing-data and not-supported
     * codes.
     */
    private int languageResult;
    
    /**
     * Set from the "txt" intent extra in onCreate and read in onInit to choose the speech
     * language.
     */
    private String text = "";

    /**
     * Parallel to itemIcons by index, and ActionItemListener switches on the same index order, so
     * reordering one array means reordering the other and the switch cases too.
     */
    private String[] itemNames = {"发送给好友","播放语音","复制文本","帮助"};
    
    private int[] itemIcons = {R.drawable.ic_txt_share,R.drawable.ic_txt_playtts,R.drawable.ic_txt_copy,R.drawable.ic_txt_help};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_full_screen);
        MyApplication app = (MyApplication) this.getApplication();
        app.addActivity(this);

        titleView = (TitleView) findViewById(R.id.title_screen);
        titleView.setTitle(R.string.title_screen);
        titleView.setLeftButton(R.drawable.ic_back_white, new ResultFullScreenBackListener(this));

        gridView = (GridView) findViewById(R.id.gridview_button_screen);
        ArrayList<HashMap<String, Object>> buttonData = new ArrayList<HashMap<String, Object>>();
        // The bound 4 matches the length of both arrays; adding an action means raising it as
        // well.
        for (int i = 0; i < 4; i++) {  
            HashMap<String, Object> buttonItem = new HashMap<String, Object>();  
            buttonItem.put("itemImage", itemIcons[i]);  
            buttonItem.put("itemText", itemNames[i]);  
            buttonData.add(buttonItem);  
        }

        // SimpleAdapter binds each map's "itemImage" and "itemText" values to the icon and label
        // views of the grid cell layout, paired by array position.
        SimpleAdapter saImageItems = new SimpleAdapter(this, buttonData,
                R.layout.screen_grid_item,
                new String[] {"itemImage","itemText"},
                new int[] {R.id.itemImage_grid,R.id.itemText_grid}
        );
        gridView.setAdapter(saImageItems);
        gridView.setOnItemClickListener(new ActionItemListener());
        
        contentEdit = (EditText) findViewById(R.id.textView_txt_full);

        // The text arrives as a serializable extra cast to String, and it is kept in the field for
        // language detection in onInit.
        text = (String) this.getIntent().getSerializableExtra("txt");
        contentEdit.setText(text);
        
        Intent checkIntent  = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        PackageManager packManager  = this.getPackageManager();
        // resolveActivity returns null when no installed activity handles the data-check action,
        // and starting the intent would then fail, so in that case the user is only told that
        // speech is unavailable.
        ResolveInfo resolveInfo = packManager.resolveActivity(
            checkIntent,PackageManager.MATCH_DEFAULT_ONLY);
         if (resolveInfo == null){
            ToastUtil.showToast(getApplicationContext(), "系统不支持播放TTS语音，请查看帮助", Toast.LENGTH_SHORT);
         } else {
            startActivityForResult(checkIntent, REQUEST_CHECK_TTS);
         }

    }
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The range covers the common CJK ideograph block. One such character anywhere in the
            // text selects Chinese, and otherwise Korean is used; for example, a mixed Korean and
            // Chinese text containing 你 gets Chinese.
            Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
            Matcher m = p.matcher(text);
            if (m.find()) {
                languageResult = tts.setLanguage(Locale.CHINESE);
            } else {
                languageResult = tts.setLanguage(Locale.KOREAN);
            }
            //判断是否支持该语言
            if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtil.showToast(getApplicationContext(), "系统默认TTS不支持当前文字语言，请下载语音包", Toast.LENGTH_SHORT);
            } else {
                // Speaks the current field contents, not the original extra, so any edits are read
                // out; QUEUE_ADD appends to whatever is already queued.
                tts.speak(contentEdit.getText().toString(), TextToSpeech.QUEUE_ADD, null);
            }
        }
    }
    
    @Override  
    protected void onPause() {  
        super.onPause();  
        // Stopping on pause keeps speech from going on while the screen is not in front.
        if (null != tts) {
            tts.stop();  
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != tts) {
            // shutdown releases the engine; the null check covers the cases where the check never
            // passed and no engine was created.
            tts.shutdown();
        }
        ((MyApplication) this.getApplication()).removeActivity(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_TTS) {
            switch (resultCode) {
            // TTS installed
            case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
                // Creating the engine with this activity as listener triggers onInit once the
                // engine is ready; this is the only place tts is assigned.
                tts = new TextToSpeech(this, this);
                Log.d(LOG_TAG, "TTS Engine is installed!");
                break;
            // Missing data
            case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
            // These results mean voice data is absent or broken; only a log line is written and
            // tts stays null.
            case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
            case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
                Log.d(LOG_TAG, "Need language stuff:" + resultCode); 
                break;
            case TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL:
            default:
                Log.d(LOG_TAG, "Got a failure. TTS apparently not available");
            }
        }
    }
    
    class ActionItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent,View view,int index,long id) {
            // The index follows the order of itemNames and itemIcons.
            switch (index) {
            //发送给好友
            case 0:
                // The grid itself is the anchor, so the popup drops down below it.
                showSharePopup(ResultFullScreenActivity.this.findViewById(R.id.gridview_button_screen));
                break;
            //播放语音
            case 1:
                // tts is null when the data check was unavailable or failed, so the user is told
                // speech is not supported.
                if (null != tts) {
                    tts.speak(contentEdit.getText().toString(), TextToSpeech.QUEUE_ADD, null);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "系统不支持播放TTS语音，请查看帮助", Toast.LENGTH_SHORT);
                }
                break;
            //复制文本
            case 2:
                // Uses the older android.text ClipboardManager, which takes plain text through
                // setText.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(contentEdit.getText().toString());
                ToastUtil.showToast(getApplicationContext(), "已复制到剪切板", Toast.LENGTH_SHORT);
                break;
            //帮助
            case 3:
                // Opens the help page in SimpleWebviewActivity, passing the title and the page
                // address as extras.
                Intent helpIntent = new Intent(ResultFullScreenActivity.this, SimpleWebviewActivity.class);
                helpIntent.putExtra("title", "帮助");
                helpIntent.putExtra("url", "http://203.0.113.10:8080/help/helpTTS.jsp");
                ResultFullScreenActivity.this.startActivity(helpIntent);
                break;
            }
        }
        
    }
    
    private void showSharePopup(View parent) {
        // Inflated with no parent, so the popup's size comes from the PopupWindow constructor
        // below.
        View shareView = LayoutInflater.from(this).inflate(R.layout.share_popup, null);
        ListView shareList = (ListView) shareView.findViewById(R.id.share_list);
        List<AppInfo> appInfoList = ShareUtil.getShareTargets(ResultFullScreenActivity.this);
        // 生成适配器
        ShareAdapter shareAdapter = new ShareAdapter(ResultFullScreenActivity.this, appInfoList);
        shareList.setAdapter(shareAdapter);
        // 设置监听
        shareList.setOnItemClickListener(new ShareTargetClickListener(ResultFullScreenActivity.this, shareAdapter));
        // Both dimensions wrap the list content.
        PopupWindow sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        // On older platform versions a background drawable must be set for outside touches and the
        // back key to dismiss the popup, and an empty BitmapDrawable serves as that background.
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        // Offsets are in pixels: 5 to the left of and 5 below the anchor's bottom-left corner.
        sharePopup.showAsDropDown(parent, -5, 5);
    }
    
    /**
     * Lists share targets as icon-and-label rows; a null list is reported by getCount as zero
     * rows.
     */
    class ShareAdapter extends BaseAdapter {
        /**
         * Overwritten on each getView call, so these fields only hold the views of the row built
         * last.
         */
        ImageView iconView;
        TextView nameView;
        private Context context;
        private List<AppInfo> shareTargets;

        public ShareAdapter(Context context, List<AppInfo> shareTargets) {
            this.context = context;
            this.shareTargets = shareTargets;
        }

        @Override
        public int getCount() {
            return this.shareTargets == null ? 0 : this.shareTargets.size();
        }

        @Override
        public Object getItem(int position) {
            return this.shareTargets == null ? null : this.shareTargets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // fresh views.
            View shareView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_popup_item, null);
            iconView = (ImageView) shareView.findViewById(R.id.share_item_icon);
            nameView = (TextView) shareView.findViewById(R.id.share_item_name);
            iconView.setBackgroundDrawable(shareTargets.get(position).getIcon());
            nameView.setText(shareTargets.get(position).getLabel());
            return shareView;
        }
    }
}
