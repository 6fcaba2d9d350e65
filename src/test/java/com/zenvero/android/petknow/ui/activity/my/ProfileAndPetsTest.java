/*
 * Drives the My tab under Robolectric through the AppHost harness, which each test gets fresh from
 * start: logged in as a fixed number, with the My fragment open, and held back until the
 * sp_token_qiniu preference is stored. The profile test picks an avatar while cancelling the
 * background picker, edits name and sex in their dialogs and submits, then checks the My tab and
 * the files host.server received. The pet tests rebind the first row with changed pets, and add,
 * edit and delete one pet. At each step they wait in host.runUntil for the screen or list change
 * the app makes asynchronously.
 */
package com.zenvero.android.petknow.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import app.AppHost;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.adapter.MyPetAdapter;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 and 12: editing the profile, and adding, editing and deleting a pet. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPetsTest {

    AppHost host;
    MyFragment my;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loginAs("13800000002");
        my = host.openMy("猫咪爱好者");
        // Start returns once the sp_token_qiniu preference is no longer empty or the limit of 3000
        // passes.
        host.runUntil(() -> !"".equals(app.util.AppUtils.getPreference("sp_token_qiniu", "")), 3000);
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theProfileIsEditedUploadedAndSaved() throws Exception {
        AppHost.tap(my.tvName);
        // The cast below is reached only after runUntil has seen host.current become a
        // MyInfoActivity, because a false result fails the assertion first.
        assertTrue(host.runUntil(() -> host.current instanceof MyInfoActivity, 2000));
        MyInfoActivity info = (MyInfoActivity) host.current;

        android.view.View changeBackground = info.findViewById(R.id.tv_change_bg);
        AppHost.tap(info.ivAvatar);
        assertTrue(AppHost.onScreen(changeBackground));
        AppHost.pickImage(info, Color.RED);
        // while the avatar uploads, the background's picker is opened and cancelled
        changeBackground.performClick();
        // The cancel goes to the intent the background click just started, while the avatar upload
        // is still pending. The avatar must then still arrive, and the background must stay null.
        org.robolectric.Shadows.shadowOf(info).receiveResult(org.robolectric.Shadows.shadowOf(info).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_CANCELED, null);
        assertTrue(host.runUntil(() -> info.uploadedAvatar != null, 5000));
        assertEquals(null, info.uploadedBackground);

        AppHost.clickText(info.getWindow().getDecorView(), "昵称");
        // The name is typed into the dialog's et_name and confirmed, and tvName must change at
        // once, before the profile is submitted.
        AlertDialog nameDialog = (AlertDialog) AppHost.dialog();
        ((android.widget.EditText) nameDialog.findViewById(R.id.et_name)).setText("新名字");
        AppHost.tap(nameDialog.findViewById(R.id.btn_confirm));
        assertEquals("新名字", info.tvName.getText().toString());

        host.run(100);
        AppHost.clickText(info.getWindow().getDecorView(), "性别");
        Dialog sexDialog = AppHost.dialog();
        // Confirming without picking keeps the sex dialog's preset choice, which the assertion
        // expects to be 男.
        AppHost.clickText(sexDialog.getWindow().getDecorView(), "确定");
        assertEquals("男", info.tvSex.getText().toString());

        host.run(100);
        // Submitting must finish MyInfoActivity with the success toast, and the My tab's tvName
        // then takes the new name. The saved user's avatar key must be among the server's files,
        // so the saved avatar is the uploaded one.
        AppHost.clickText(info.getWindow().getDecorView(), "提交");
        assertTrue(host.runUntil(info::isFinishing, 3000));
        assertEquals("数据提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.runUntil(() -> "新名字".equals(my.tvName.getText().toString()), 3000));
        assertTrue(host.server.files.containsKey(my.user.getAvatar()));
    }

    /** The first pet's row, bound again for this pet as a recycled row is. */
    MyPetAdapter.ViewHolder rebind(UserInfoResponse.Pet pet) {
        // Replacing the pet at index 0 and notifying only that item makes the RecyclerView bind
        // the same holder again. A field that a bind leaves unset would still show the previous
        // pet's value. run(100) lets layout happen before the holder is fetched.
        my.pets.set(0, pet);
        my.petAdapter.notifyItemChanged(0);
        host.run(100);
        return (MyPetAdapter.ViewHolder) my.rv.findViewHolderForAdapterPosition(0);
    }

    static UserInfoResponse.Pet pet(String json) {
        // Gson reads this text leniently, so keys and values may go unquoted. A key that is left
        // out, such as sex and birthday for p3, stays unset.
        return new com.google.gson.Gson().fromJson(json, UserInfoResponse.Pet.class);
    }

    @Test
    public void aPetRowBoundAgainShowsOnlyTheNewPetAndOpensIt() {
        MyPetAdapter.ViewHolder row = rebind(pet("{_id:p1,user_id:u,name:大黄,sex:弟弟,birthday:'1588291200',category:[狗,金毛]}"));
        // p1's birthday 1588291200 gives tvMale some text. p2 has the same sex but an empty
        // birthday, so its empty tvMale shows nothing remains from p1's bind.
        assertTrue(row.tvMale.getText().length() > 0);
        row = rebind(pet("{_id:p2,user_id:u,name:小黄,sex:弟弟,birthday:'',category:[狗,金毛]}"));
        assertEquals("", row.tvMale.getText().toString());
        row = rebind(pet("{_id:p3,user_id:u,name:小白,category:[狗]}"));
        // p3 has no sex or birthday and a one-entry category, and the row must hide tvType for it.
        assertEquals(View.GONE, row.tvType.getVisibility());
        AppHost.tap(row.itemView);
        // The row starts its activity through the application, so the intent is read from the
        // application's shadow. Its pet extra must be the last pet bound, 小白.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(my.getActivity().getApplication()).getNextStartedActivity();
        assertEquals("小白", ((UserInfoResponse.Pet) opened.getSerializableExtra("pet")).getName());
    }

    @Test
    public void aPetIsAddedThenEditedThenDeleted() throws Exception {
        // At the start, position 1 opens the add screen. After the add, the new pet sits at index
        // 1, and the same position opens its edit screen.
        AppHost.tap(my.rv.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(host.runUntil(() -> host.current instanceof PetInfoAddActivity, 2000));
        PetInfoAddActivity add = (PetInfoAddActivity) host.current;
        AppHost.tap(add.tvRight);
        // Submitting with nothing filled in must stop at the missing avatar, with its toast.
        assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
        host.run(100);

        AppHost.clickText(add.getWindow().getDecorView(), "头像");
        AppHost.pickImage(add, Color.BLUE);
        assertTrue(host.runUntil(() -> add.avatar != null, 5000));
        host.run(100);
        add.etName.setText("一二三四五六七八九");
        // Nine characters come back as the first eight, so the name field holds at most eight.
        assertEquals("一二三四五六七八", add.etName.getText().toString());
        add.etName.setText("旺财");
        add.etCall.setText("爸爸");
        AppHost.clickText(add.getWindow().getDecorView(), "性别");
        AppHost.tap(add.sexPicker.brotherOption);
        AppHost.tap(add.sexPicker.confirmButton);
        host.run(100);
        AppHost.clickText(add.getWindow().getDecorView(), "品种");
        host.run(100);
        AppHost.tap(add.typePicker.parentList.findViewHolderForAdapterPosition(0).itemView);
        host.run(100);
        // The first parent and then its first child are chosen. The assertion below shows the
        // first parent gives the category 猫.
        AppHost.tap(add.typePicker.childList.findViewHolderForAdapterPosition(0).itemView);
        AppHost.tap(add.typePicker.confirmButton);
        host.run(100);
        AppHost.clickText(add.getWindow().getDecorView(), "出生日期");
        AppHost.clickText(AppHost.dialog().getWindow().getDecorView(), "确定");
        host.run(100);
        AppHost.tap(add.tvRight);
        assertTrue(host.runUntil(add::isFinishing, 3000));
        assertEquals("数据提交成功", ShadowToast.getTextOfLatestToast());
        // The list grows from 2 to 3 entries, and the new pet is inserted at index 1 rather than
        // appended.
        assertTrue(host.runUntil(() -> my.pets.size() == 3, 3000));
        UserInfoResponse.Pet added = my.pets.get(1);
        assertEquals("旺财", added.getName());
        assertEquals("猫", added.getCategory().get(0));

        AppHost.tap(my.rv.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(host.runUntil(() -> host.current instanceof PetInfoActivity, 2000));
        PetInfoActivity edit = (PetInfoActivity) host.current;
        edit.tvName.setText("来福");
        AppHost.tap(edit.tvRight);
        assertTrue(host.runUntil(edit::isFinishing, 3000));
        assertTrue(host.runUntil(() -> "来福".equals(my.pets.get(1).getName()), 3000));

        AppHost.tap(my.rv.findViewHolderForAdapterPosition(1).itemView);
        // The edit screen that just closed may still be host.current while it finishes. The wait
        // therefore demands a PetInfoActivity that is not finishing, which is the newly opened
        // one.
        assertTrue(host.runUntil(() -> host.current instanceof PetInfoActivity && !host.current.isFinishing(), 2000));
        PetInfoActivity delete = (PetInfoActivity) host.current;
        AppHost.clickText(delete.getWindow().getDecorView(), "删除宠物");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_confirm));
        // Confirming in the dialog deletes the pet: the screen closes, the list is back to 2, and
        // index 1 holds another pet.
        assertTrue(host.runUntil(delete::isFinishing, 3000));
        assertTrue(host.runUntil(() -> my.pets.size() == 2, 3000));
        assertFalse("来福".equals(my.pets.get(1).getName()));
    }
}
