/*
 * Exercises the account bank-card screens for a signed-in user: binding a withdrawal card,
 * withdrawing to it, and changing the bound card through the self-service page. Each test builds
 * an activity with Robolectric, types into its fields and clicks. It then reads the MessageDialog
 * or toast that is shown, or feeds ResponseSuccess a Message whose obj is a hand-built response. A
 * request counts as sent when CaiboApp holds a bean under the activity's class name and a request
 * number such as 1621. The card-change test writes two files into the image disk cache first, then
 * waits for a background upload and for the service letters before the activity finishes.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.BankCardItem;
import com.sylevo.caibo.model.BankCardResponse;
import com.sylevo.caibo.model.BindResult;
import com.sylevo.caibo.model.WithdrawResult;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.PhotoSourceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.lottery.AccountAnswers;

/** Binding a withdrawal card and drawing money to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountBankCardTest {

    /**
     * Set before every test by signIn; its nick name is passed as an extra to the card-change
     * page.
     */
    Account account;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen starts with a signed-in account.
        account = Cp365TestSupport.signIn("300");
    }

    /**
     * ResponseSuccess reads the payload from msg.obj; every other Message field keeps its default.
     */
    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    /**
     * Assumes the most recent dialog is a MessageDialog; the cast throws ClassCastException if a
     * different dialog is showing.
     */
    static String latestDialogMessage() {
        Dialog dialog = Cp365TestSupport.shownDialog(Dialog.class);
        return ((MessageDialog) dialog).messageView.getText().toString();
    }

    /**
     * Setting the text this way still fires any TextWatcher on the field, just as typing would.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void bindingACardNeedsTheWholeFormAndTheSameNumberTwice() {
        AddDrawmoneyCardActivity activity = Robolectric.buildActivity(AddDrawmoneyCardActivity.class).setup().get();
        // An empty form is refused with a dialog, and no request is built.
        activity.findViewById(R.id.submit_bound).performClick();
        assertEquals("请填写完整的信息", latestDialogMessage());

        // Clicking the three picker fields is enough for the form to count as complete, since the
        // next submit fails on the number mismatch instead.
        activity.findViewById(R.id.recharge_edittext_bankname).performClick();
        activity.findViewById(R.id.recharge_edittext_wherebanksheng).performClick();
        activity.findViewById(R.id.recharge_edittext_wherebankshi).performClick();
        type(activity, R.id.recharge_textview_bankallname, "北京分行海淀支行");
        type(activity, R.id.recharge_textview_bankid, "6222020200112233445");
        // The confirmation differs from the first number only in the last digit, so the form is
        // complete but the two numbers do not match.
        type(activity, R.id.recharge_textview_bankid_two, "6222020200112233446");
        activity.findViewById(R.id.submit_bound).performClick();
        assertEquals("两次银行卡号输入不一致", latestDialogMessage());

        type(activity, R.id.recharge_textview_bankid_two, "6222020200112233445");
        activity.findViewById(R.id.submit_bound).performClick();
        // With matching numbers, request 1621 is sent, and its stored bean proves it.
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1621));

        BankCardResponse refused = new BankCardResponse();
        // A non-zero result code is shown as a toast of errorMessage, and the activity stays open.
        refused.resultCode = 1;
        refused.errorMessage = "银行卡号有误";
        activity.ResponseSuccess(1621, reply(refused));
        assertEquals("银行卡号有误", ShadowToast.getTextOfLatestToast());

        // A default response counts as success: the activity sets RESULT_OK and finishes.
        BankCardResponse added = new BankCardResponse();
        activity.ResponseSuccess(1621, reply(added));
        assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawingToTheBoundCard() {
        InternetBankDrawActivity activity = Robolectric.buildActivity(InternetBankDrawActivity.class,
                InternetBankDrawActivity.createIntent(CaiboApp.getInstance(), "1")).setup().get();
        // The 1620 reply carries the balances and the bound card list; canbalance is expected to
        // show the available balance, not the total.
        AccountBalanceInfo balance = new AccountBalanceInfo();
        balance.balance = "300.00";
        balance.availableBalance = "280.00";
        balance.freeWithdrawInfo = "0.00";
        BankCardItem card = new BankCardItem();
        card.cardId = "C1";
        card.cardNumber = "6222020200112233445";
        card.bankCode = "102";
        card.bankFullName = "北京分行海淀支行";
        card.boundId = "B1";
        card.bindId = "D1";
        balance.cardList.add(card);
        activity.ResponseSuccess(1620, reply(balance));
        assertEquals("280.00", ((android.widget.TextView) activity.findViewById(R.id.canbalance)).getText().toString());
        // The commit button is visible once a bound card has arrived.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mtixian_commit).getVisibility());

        activity.findViewById(R.id.mtixian_commit).performClick();
        // With no amount typed, the commit is refused with a dialog before any request.
        assertEquals("请输入提款金额", latestDialogMessage());

        type(activity, R.id.mtixian_inputdrawmoney, "50");
        activity.findViewById(R.id.mtixian_commit).performClick();
        // Typing an amount sends 1622 first; only its reply makes the screen send 1410, so the two
        // requests go out in that order.
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1622));
        BindResult checked = new BindResult();
        activity.ResponseSuccess(1622, reply(checked));
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1410));

        WithdrawResult done = new WithdrawResult();
        // A code of 1 with a message shows that message as a toast.
        done.code = 1;
        done.message = "提款申请已提交";
        activity.ResponseSuccess(1410, reply(done));
        assertEquals("提款申请已提交", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.rechare_back_btn));
    }

    @Test
    public void changingTheBoundCardSendsTheIdPhotosAndTheNewCardToTheService() throws Exception {
        // the two identity photos as the photo page leaves them in the cache
        for (String name : new String[] { "/identity_card1.jpg", "/identity_card2.jpg" }) {
            // The page reads the ID photos from these two names in the image disk cache, so they
            // must exist before the commit.
            FileOutputStream out = new FileOutputStream(ImageUtils.getDiskCacheDir(CaiboApp.getInstance()) + name);
            out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9 });
            out.close();
        }
        Intent intent = new Intent(CaiboApp.getInstance(), SelfService_BankCard.class)
                .putExtra("nick_name", account.nickName).putExtra("bankNo", "6222020200112233445").putExtra("bankName", "工商银行");
        final SelfService_BankCard activity = Robolectric.buildActivity(SelfService_BankCard.class, intent).setup().get();
        // Giving both image views a drawable marks the two ID photos as chosen; the commit button
        // is then expected to be enabled.
        activity.idFrontImg.getImageView().setImageDrawable(new ColorDrawable(Color.GRAY));
        activity.idBackImg.getImageView().setImageDrawable(new ColorDrawable(Color.GRAY));
        type(activity, R.id.selfservicemodify_newbanknum, "6222020200998877665");
        type(activity, R.id.selfservicemodify_newbankaddress, "北京分行");
        assertTrue(activity.findViewById(R.id.shenfenzhengcommit01).isEnabled());
        activity.findViewById(R.id.shenfenzhengcommit01).performClick();
        // The wait ends once the letters hold the new card number and branch, and the success
        // dialog has been created and then dismissed.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // both photos uploaded, then the letters
            public Boolean call() {
                return AccountAnswers.serviceLetters().contains("新银行卡号为：6222020200998877665\n新开户行地址为：北京分行|")
                        && activity.successDialog != null && !activity.successDialog.isShowing();
            }
        });
        // The letters also carry the uploaded address of the back photo, so the upload finished
        // before the letters were written.
        assertTrue(AccountAnswers.serviceLetters().toString().contains("身份证背面照片|http://upload.service.example/pic/"));
        // Advancing the main looper by three seconds runs the tasks delayed there, after which the
        // activity is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewCardNumberEqualToTheOldOneIsRefused() {
        Intent intent = new Intent(CaiboApp.getInstance(), SelfService_BankCard.class)
                .putExtra("nick_name", account.nickName).putExtra("bankNo", "6222020200112233445").putExtra("bankName", "工商银行");
        SelfService_BankCard activity = Robolectric.buildActivity(SelfService_BankCard.class, intent).setup().get();
        activity.idFrontImg.getImageView().setImageDrawable(new ColorDrawable(Color.GRAY));
        activity.idBackImg.getImageView().setImageDrawable(new ColorDrawable(Color.GRAY));
        // The new number is the same as the bankNo extra, so the page refuses it with a dialog.
        type(activity, R.id.selfservicemodify_newbanknum, "6222020200112233445");
        type(activity, R.id.selfservicemodify_newbankaddress, "北京分行");
        activity.findViewById(R.id.shenfenzhengcommit01).performClick();
        assertEquals("新银行卡号和原银行卡号重复，请确认后重新填写", latestDialogMessage());
    }

    @Test
    public void aCameraPhotoSavedToTheOutputFileIsShown() throws Exception {
        // External storage is marked mounted so that the page can offer a camera output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(CaiboApp.getInstance(), SelfService_BankCard.class)
                .putExtra("nick_name", account.nickName).putExtra("bankNo", "6222020200112233445").putExtra("bankName", "工商银行");
        SelfService_BankCard activity = Robolectric.buildActivity(SelfService_BankCard.class, intent).setup().get();
        activity.idFrontBtn.performClick();
        // Choosing the take-photo option starts a capture activity for result, which the next line
        // picks up.
        Cp365TestSupport.shownDialog(PhotoSourceDialog.class).findViewById(R.id.selfservice_takephoto).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the camera writes the photo to the given file and returns a result without extras
        FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result intent carries no extras, so the page has to load the photo from the output
        // file, not from the returned data.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Drains the main looper so any posted image handling runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Once the photo is shown, the front-photo button is hidden.
        assertEquals(View.GONE, activity.idFrontBtn.getVisibility());
    }
}
