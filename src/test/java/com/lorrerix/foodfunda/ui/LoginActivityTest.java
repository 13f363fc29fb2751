/*
 * Exercises the two-step login against the local ApiServer. A mobile number is sent for a one-time
 * code, and the screen swaps number entry for code entry with a countdown. The right code marks
 * the user logged in and opens the notification list. Server answers arrive on other threads, so
 * steps that depend on them use waitFor, while checks that finish on the device are asserted at
 * once.
 */
package com.lorrerix.foodfunda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorrerix.foodfunda.ServerTest;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.databinding.ActivityLoginBinding;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {

    /**
     * Stores a push token first so the request can carry it, starts the screen as reached from the
     * splash, then submits the number.
     */
    private ActivityLoginBinding askForCode(String mobile) throws Exception {
        preference.addValue(PreferenceKeys.FIRE_BASE_TOKEN, "push-token");
        ActivityLoginBinding binding = start(LoginActivity.class, "nav", "splash").getViewDataBinding();
        binding.mobileET.setText(mobile);
        binding.getBTN.performClick();
        return binding;
    }

    @Test
    public void knownNumberGetsACodeAndTheRightCodeLogsIn() throws Exception {
        // A five-digit number is rejected at once, so its toast is checked with no waiting.
        ActivityLoginBinding binding = askForCode("12345");
        assertEquals("Mobile number is invalid.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, binding.mobileNoHolder.getVisibility());

        binding.mobileET.setText("9876543210");
        binding.getBTN.performClick();
        waitFor(() -> binding.otpHolder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.mobileNoHolder.getVisibility());
        // The server has stored the push token sent with the code request for this user.
        assertEquals("push-token", server.user("9876543210").get("fbtoken").getAsString());
        // Profile values from the server's answer are already saved to preferences here, before
        // any code has been checked.
        assertEquals("1", preference.getValue(PreferenceKeys.USER_ID));
        assertEquals("9876543210", preference.getValue(PreferenceKeys.MOBILE_NO));
        assertEquals("Asha Patel", preference.getValue(PreferenceKeys.USER_NAME));
        assertEquals("retail", preference.getValue(PreferenceKeys.GROUP_NAME));
        // One simulated second into the countdown, the label reads anywhere from 50 to 59 seconds,
        // allowing for ticks that already ran while waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(binding.txtCountdown.getText().toString().matches("Resend otp in 5\\d seconds"));

        String otp = server.user("9876543210").get("otp").getAsString();
        // Picks a code certain to differ from the stored one: "1111" when the real code is "0000",
        // otherwise "0000".
        binding.otpField.setText(otp.equals("0000") ? "1111" : "0000");
        binding.verifyBTN.performClick();
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(preference.getBoolean(PreferenceKeys.IS_LOGIN));

        binding.otpField.setText(otp);
        binding.verifyBTN.performClick();
        // Verification completes without waiting on the server, so the login flag and the next
        // screen are checked right away.
        assertTrue(preference.getBoolean(PreferenceKeys.IS_LOGIN));
        assertEquals(NotificationListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expiredAccountIsToldAndUnknownNumberRegisters() throws Exception {
        // This seeded number belongs to an expired account, so the screen stays on number entry
        // and starts nothing.
        ActivityLoginBinding binding = askForCode("9000000001");
        waitFor(() -> "Your account is expire, please contact admin.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, binding.mobileNoHolder.getVisibility());
        assertNull(nextStarted());

        // A number the server does not know leads to registration, with the number carried in the
        // "mobile" extra.
        askForCode("9811112222");
        // peekNextStartedActivity leaves the intent queued for nextStarted to take below.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9811112222", next.getStringExtra("mobile"));
    }

    @Test
    public void noConnectionOrServerErrorIsTold() throws Exception {
        // With the server stopped, the request cannot connect, and the screen reports this as a
        // server error.
        server.stop();
        ActivityLoginBinding binding = askForCode("9876543210");
        waitFor(() -> "Server error, please try after some time.".equals(ShadowToast.getTextOfLatestToast()));

        // After this, every request gets HTTP 500; the second toast shows that answer is reported
        // too, while number entry stays visible.
        serverFails();
        binding.getBTN.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.VISIBLE, binding.mobileNoHolder.getVisibility());
    }

    @Test
    public void resendShowsWhenTheCountdownEndsAndAsksAgain() throws Exception {
        ActivityLoginBinding binding = askForCode("9876543210");
        waitFor(() -> binding.otpHolder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.resendBTN.getVisibility());

        // Sixty-one simulated seconds run the countdown out, which swaps its label for the resend
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, binding.resendBTN.getVisibility());
        assertEquals(View.GONE, binding.txtCountdown.getVisibility());

        // Overwrites the stored code, so the code read after resending can only be one the resend
        // stored.
        server.user("9876543210").addProperty("otp", "none");
        binding.resendBTN.performClick();
        waitFor(() -> binding.resendBTN.getVisibility() == View.GONE);
        binding.otpField.setText(server.user("9876543210").get("otp").getAsString());
        binding.verifyBTN.performClick();
        assertTrue(preference.getBoolean(PreferenceKeys.IS_LOGIN));
    }

    @Test
    public void fromRegistrationTheCodeEntryShowsAtOnce() {
        // Coming from registration with the code and number already in the extras, the screen
        // opens straight on code entry and accepts that code.
        ActivityLoginBinding binding = start(LoginActivity.class, "nav", "", "otp", "4321", "mobile", "9811112222")
                .getViewDataBinding();
        assertEquals(View.GONE, binding.mobileNoHolder.getVisibility());
        assertEquals(View.VISIBLE, binding.otpHolder.getVisibility());
        binding.otpField.setText("4321");
        binding.verifyBTN.performClick();
        assertTrue(preference.getBoolean(PreferenceKeys.IS_LOGIN));
    }
}
