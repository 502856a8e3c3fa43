/*
 * Checks the SDK's rule helpers one at a time. BankCardChecker handles card numbers, ID numbers,
 * expiry and exclusion. SmsCodeController runs a sixty-second resend countdown driven by the main
 * looper's clock. PatternCodec gives the string form of a pattern, PatternLock enforces a minimum
 * length, and PayFailure chooses its buttons from the return code.
 */
package com.zenbevio.secure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.BankCardChecker;
import com.zenbevio.secure.widget.CountDownListener;
import com.zenbevio.secure.widget.PatternCodec;
import com.zenbevio.secure.widget.SmsCodeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import android.app.Application;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's start-up
public class ZenbevioRulesTest {

    @Test
    public void cardNumberNeedsSixteenToNineteenDigitsPassingLuhn() {
        // The accepted number and the next one differ only in the last digit, the Luhn check
        // digit; a number one digit short, or one with spaces, is rejected too.
        assertTrue(BankCardChecker.isValidCardNo("6222021234567894"));
        assertFalse(BankCardChecker.isValidCardNo("6222021234567895"));
        assertFalse(BankCardChecker.isValidCardNo("622202123456789"));
        assertFalse(BankCardChecker.isValidCardNo("6222 0212 3456 7894"));
    }

    @Test
    public void idNumberNeedsBirthDateAndCheckCharacter() {
        // The check character X is accepted in either case. Changing only the check character, or
        // only two digits of the birth-date part, makes the number invalid, and so does dropping
        // one character from the eighteen.
        assertTrue(BankCardChecker.isValidIdCard("11010519491231002X"));
        assertTrue(BankCardChecker.isValidIdCard("11010519491231002x"));
        assertTrue(BankCardChecker.isValidIdCard("440300199001011238"));
        assertFalse(BankCardChecker.isValidIdCard("440300199001011237"));
        assertFalse(BankCardChecker.isValidIdCard("440300199013011238"));
        assertFalse(BankCardChecker.isValidIdCard("44030019900101123"));
    }

    @Test
    public void expiredCreditCardIsDisabledAndOrderCardTypeLimitExcludesOthers() {
        // Card type "1" with validDate "0120" is expired and therefore disabled, while "1299" is
        // not disabled.
        BankCard credit = new BankCard();
        credit.cardType = "1";
        credit.validDate = "0120";
        assertTrue(BankCardChecker.isExpired(credit));
        assertTrue(BankCardChecker.isDisabled(credit));
        credit.validDate = "1299";
        assertFalse(BankCardChecker.isDisabled(credit));

        com.zenbevio.secure.model.AuthInfo info = new com.zenbevio.secure.model.AuthInfo();
        // A cardTypeLimit of "0" excludes this type-1 card; with the limit empty, a bank code
        // found in suspendedBanks excludes it as well.
        info.cardTypeLimit = "0";
        assertTrue(BankCardChecker.isExcluded(info, credit));
        info.cardTypeLimit = "";
        info.suspendedBanks.add("01020000");
        credit.bankCode = "01020000";
        assertTrue(BankCardChecker.isExcluded(info, credit));
    }

    @Test
    public void smsCountdownTicksForSixtySecondsThenAllowsAnotherCode() {
        final List<Long> ticks = new ArrayList<Long>();
        final boolean[] finished = new boolean[1];
        SmsCodeController c = SmsCodeController.getInstance(99);
        c.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        // isReady is true before the countdown starts and false while it runs.
        assertTrue(c.isReady());
        c.startCountDown();
        assertFalse(c.isReady());
        // The looper's clock is advanced rather than waited on, and 30 s does not finish the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(finished[0]);
        c.startCountDown(); // a running countdown is not restarted
        // 31 more seconds finish it at 61 s in all; had the second start restarted the 60 s
        // countdown, it would still be running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(finished[0]);
        assertTrue(c.isReady());
        // The first tick reports just under 60000 ms left, and the sixty seconds yield at least 55
        // ticks.
        assertTrue(ticks.get(0) <= 60000 && ticks.get(0) > 58000);
        assertTrue(ticks.size() >= 55);
    }

    @Test
    public void patternCodecRoundTripsAndShortPatternIsRejected() {
        List<Integer> pattern = Arrays.asList(6, 4, 2, 1, 0);
        // encode concatenates the point indexes; decode reads one index per digit and, in this
        // case, drops '-', ' ' and the 9.
        assertEquals("64210", PatternCodec.encode(pattern));
        assertEquals(pattern, PatternCodec.decode("64210"));
        assertEquals(Arrays.asList(0, 8), PatternCodec.decode("0-9 8"));

        Intent set = new Intent().putExtra("SIGNCODE_EXTRA_ACTION", "SET");
        PatternLock lock = Robolectric.buildActivity(PatternLock.class, set).setup().get();
        // Three points are fewer than the four a pattern needs, so SET shows a toast instead of
        // accepting it.
        lock.onPatternComplete(Arrays.asList(0, 1, 2));
        assertEquals("至少连接4个点", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureCodeFlagsChooseTheFailureButtons() {
        // Return code 30012 hides pay-again and shows call-service and back-to-business; C0012
        // shows pay-again and hides call-service.
        Intent intent = new Intent()
                .putExtra("PAY_RESULT_FAILURE", new PayResult("{}"))
                .putExtra("PAY_RESULT_RETCODE", "30012")
                .putExtra("PAY_RESULT_RETMSG", "余额不足");
        PayFailure failure = Robolectric.buildActivity(PayFailure.class, intent).setup().get();
        assertEquals(View.GONE, failure.findViewById(R.id.ll_failure_pay_again).getVisibility());
        assertEquals(View.VISIBLE, failure.findViewById(R.id.ll_failure_call_service).getVisibility());
        assertEquals(View.VISIBLE, failure.findViewById(R.id.ll_failure_back_business).getVisibility());

        // The same intent is reused with only the code changed, and a new PayFailure is built from
        // it.
        intent.putExtra("PAY_RESULT_RETCODE", "C0012");
        failure = Robolectric.buildActivity(PayFailure.class, intent).setup().get();
        assertEquals(View.VISIBLE, failure.findViewById(R.id.ll_failure_pay_again).getVisibility());
        assertEquals(View.GONE, failure.findViewById(R.id.ll_failure_call_service).getVisibility());
    }
}
