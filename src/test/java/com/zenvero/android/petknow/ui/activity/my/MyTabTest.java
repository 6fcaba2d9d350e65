package com.zenvero.android.petknow.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import app.AppHost;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;
import com.zenvero.android.petknow.ui.fragment.my.MyAddFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 13: the My tab with its entries, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    AppHost host;
    MyFragment my;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loginAs("13800000002");
        MainActivity main = host.launch(MainActivity.class);
        main.findViewById(2131296656).performClick();
        my = main.myFragment;
        host.runUntil(() -> "猫咪爱好者".equals(my.tvName.getText().toString()), 3000);
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theTabShowsTheProfileAndItsEntriesOpenTheirScreens() {
        assertEquals("猫咪爱好者", my.tvName.getText().toString());
        assertEquals("咪咪", my.pets.get(0).getName());

        my.getView().findViewById(R.id.rl_my_add).performClick();
        assertTrue(host.runUntil(() -> host.current instanceof MyAddActivity, 2000));
        MyAddFragment posts = (MyAddFragment) ((MyAddActivity) host.current).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(host.runUntil(() -> posts.blogs.size() == 1, 3000));

        my.getView().findViewById(R.id.rl_my_media).performClick();
        assertTrue(host.runUntil(() -> host.current instanceof MediaAddActivity, 2000));
        MediaAddActivity media = (MediaAddActivity) host.current;
        media.etName.setText("王医生");
        media.tvSubmit.performClick();
        assertTrue(host.runUntil(media::isFinishing, 3000));
        assertEquals("数据提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(my.getContext().getCacheDir(), "img.bin"))) {
            out.write(new byte[3 * 1024]);
        }
        my.getView().findViewById(R.id.iv_my_setting).performClick();
        assertTrue(host.runUntil(() -> host.current instanceof SettingActivity, 2000));
        SettingActivity settings = (SettingActivity) host.current;
        assertTrue(settings.tvClear.getText().toString().matches("3\\.\\d\\dKB"));

        settings.findViewById(R.id.ll_clear).performClick();
        ((AlertDialog) AppHost.dialog()).findViewById(R.id.btn_confirm).performClick();
        assertEquals("0K", settings.tvClear.getText().toString());
        host.run(100);

        settings.findViewById(R.id.tv_layout).performClick();
        ((AlertDialog) AppHost.dialog()).findViewById(R.id.btn_confirm).performClick();
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("", AppUtils.getPreference("sp_token", ""));
        assertTrue(host.runUntil(() -> "请先登录哦".equals(my.tvName.getText().toString()), 2000));
        assertEquals(View.GONE, my.llPersonInfo.getVisibility());
    }
}
