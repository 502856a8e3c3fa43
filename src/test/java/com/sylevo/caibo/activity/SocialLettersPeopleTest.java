package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.caibo.request.ReplyReader;
import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Private letters (send, read the conversation) and finding and following a user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialLettersPeopleTest {
    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    /** One letter as the server's JSON lists it; type 0 = sent by the reader, 1 = received. */
    static String mail(String id, String sender, String nick, String text, int type) {
        return "{\"ytMailId\":\"" + id + "\",\"senderId\":\"" + sender + "\",\"recieverId\":\"r\",\"content\":\"" + text
                + "\",\"createDate\":\"10:00\",\"type\":" + type + ",\"senderHead\":\"/head/s.jpg\",\"nickName\":\"" + nick
                + "\",\"status\":1,\"recieverHead\":\"/head/r.jpg\",\"vip\":\"0\"}";
    }

    @Test
    public void aLetterIsSentToTheUserAndTheScreenCloses() throws Exception {
        SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "10099", "彩友", 1)).setup().get();
        ((EditText) letter.findViewById(R.id.letter_et_input)).setText("晚上一起合买？");
        letter.findViewById(R.id.letter_btn_send).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("ContentRequest.createWithValueTriple");
            }
        });

        letter.letterHandler.handleMessage(reply(0, 99, "ok"));
        assertEquals("私信已成功发送！", ShadowToast.getTextOfLatestToast());
        assertTrue(letter.isFinishing());
    }

    @Test
    public void theConversationShowsTheLettersOfBothSides() throws Exception {
        SendLetterActivity chat = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "10099", "", 2)).setup().get();
        chat.letterHandler.postResult(0, 789, 0, ReplyReader.read(789, null, "[" + mail("M2", account.userId, account.nickName, "好的", 0)
                + "," + mail("M1", "10099", "彩友", "晚上一起合买？", 1) + "]"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, chat.mailAdapter.getCount());
        // the newest page comes reversed, so the oldest letter is first; its writer names the title
        assertEquals("晚上一起合买？", chat.mailArray[0].mContent);
        assertEquals("彩友", chat.baseLayout.titleText.getText().toString());
        // both rows render (the other side's letter and one's own)
        assertNotNull(chat.mailAdapter.getView(0, null, new android.widget.FrameLayout(chat)));
        assertNotNull(chat.mailAdapter.getView(1, null, new android.widget.FrameLayout(chat)));
    }

    @Test
    public void anEmptyLetterIsNotSent() {
        SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "10099", "", 1)).setup().get();
        letter.findViewById(R.id.letter_btn_send).performClick();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFoundUserCanBeFollowed() throws Exception {
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), "彩友")).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("412");
            }
        });
        PKData found = new PKData();
        found.userId = "10099";
        found.mNickName = "彩友";
        found.mMidImage = "/head/10099.jpg";
        ArrayList<PKData> results = new ArrayList<PKData>();
        results.add(found);
        search.callback.handleMessage(reply(0, 0x184, results));

        View row = search.adapter.getView(0, null, (ListView) search.findViewById(R.id.pksearchresult_listview));
        UserInfo info = new UserInfo();
        info.mIsAtt = 0;
        search.callback.handleMessage(reply(0, 116, info));
        Button follow = (Button) row.findViewById(R.id.searchitem_btn_isatten);
        assertEquals(search.getString(R.string.mattention), follow.getText().toString());

        follow.performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("135");
            }
        });
        search.callback.handleMessage(reply(0, 135, "ok"));
        assertEquals("添加关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(search.getString(R.string.mCanelAttention), follow.getText().toString());
    }
}
