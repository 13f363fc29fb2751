/*
 * Runs mobile-number login with a one-time password. Started with nav "splash", it asks for the
 * number; any other nav value means the caller passed otp and mobile, so it opens straight on OTP
 * entry with the resend countdown. The get and resend buttons run doHandshake, and the server
 * result drives navigate: "1" stores the new OTP and shows OTP entry, "0" hands off to
 * registration, and "-1" reports an expired account. Verify compares the typed code with the
 * stored otp, sets the login flag and replaces this screen with the notification list.
 */
package com.lorrerix.foodfunda.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.data.model.HandshakeResponse;
import com.lorrerix.foodfunda.data.model.dto.User;
import com.lorrerix.foodfunda.databinding.ActivityLoginBinding;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private String otp;
    private String mobile;
    /**
     * Holds milliseconds when startTimer sets it, then the whole seconds left after each tick,
     * which updateTimerText prints.
     */
    private long timerLength;
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The nav extra must be present, and matches compares the whole string as a regular
        // expression.
        if (!getIntent().getStringExtra("nav").matches("splash")){
            otp=getIntent().getStringExtra("otp");
            mobile=getIntent().getStringExtra("mobile");

            getViewDataBinding().mobileNoHolder.setVisibility(View.GONE);
            getViewDataBinding().otpHolder.setVisibility(View.VISIBLE);
            startTimer();
        }

        getViewDataBinding().getBTN.setOnClickListener(view -> {

            if (isValidPhoneNumber(getViewDataBinding().mobileET.getText().toString().trim())){
                mobile=getViewDataBinding().mobileET.getText().toString().trim();
                doHandshake();
            }else {
                Toast.makeText(this, "Mobile number is invalid.", Toast.LENGTH_SHORT).show();
            }
        });

        getViewDataBinding().resendBTN.setOnClickListener(view -> {
                doHandshake();
        });

        getViewDataBinding().verifyBTN.setOnClickListener(view -> {
            // otp comes either from the intent or from a result-"1" handshake, and it is used here
            // as the regular-expression pattern that the entered code must match.
            if (!getViewDataBinding().otpField.getValue().matches(otp)){
                Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
            }else {
                appPreference.addBoolean(PreferenceKeys.IS_LOGIN,true);
                getActivityNavigator(this).startAct(NotificationListActivity.class);
                // finish drops login from the back stack, so pressing back from the list does not
                // return here.
                finish();
            }
        });


    }


    private void doHandshake(){

        showProgressDialog();

        HashMap<String,String> map=new HashMap<>();

        // Sends the value stored under FIRE_BASE_TOKEN together with the trimmed mobile number.
        map.put("token",appPreference.getValue(PreferenceKeys.FIRE_BASE_TOKEN));
        map.put("mobile",mobile);

        new HandshakeResponse().doNetworkRequest(map, null, new NetworkResponseCallback<User>() {
            @Override
            public void onTrueResponseFromServer(User response) {
                hideProgressDialog();
                // navigate runs before the user fields are saved, so they are still written when
                // it starts RegisterActivity and finishes this screen.
                navigate(response);

                // Each field is stored only when it is non-null and non-empty, so a blank field in
                // the reply keeps whatever value was saved before.
                if (response.getUserid()!=null && !response.getUserid().matches("")){
                    appPreference.addValue(PreferenceKeys.USER_ID,response.getUserid());
                }

                if (response.getMobile()!=null && !response.getMobile().matches("")){
                    appPreference.addValue(PreferenceKeys.MOBILE_NO,response.getMobile());
                }

                if (response.getName()!=null && !response.getName().matches("")){
                    appPreference.addValue(PreferenceKeys.USER_NAME,response.getName());
                }

                if (response.getUsergroup()!=null && !response.getUsergroup().matches("")){
                    appPreference.addValue(PreferenceKeys.GROUP_NAME,response.getUsergroup());
                }
            }

            @Override
            public void onFalseResponseFromServer(String message) {
                // A false response only hides the dialog; the user sees no message.
                hideProgressDialog();
            }

            @Override
            public void onRetrofitFailure(String message) {
                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onErrorFromServer(Response response) {
                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onErrorWhileParsing(String message) {
                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }
        });

    }

    private boolean isValidPhoneNumber(String phone) {
        // Exactly ten characters are needed before the platform PHONE pattern is tried; for
        // example, "12345" fails on length alone.
        if (phone.length() != 10) {
            return false;
        } else {
            return Patterns.PHONE.matcher(phone).matches();
        }
    }

    private void navigate(User user){

        // The three result checks are independent string matches, and any other value, such as
        // "2", changes nothing on screen.
        if(user.getResult().matches("1")){

            otp=user.getOtp();
            getViewDataBinding().mobileNoHolder.setVisibility(View.GONE);
            getViewDataBinding().resendBTN.setVisibility(View.GONE);
            getViewDataBinding().txtCountdown.setVisibility(View.VISIBLE);
            getViewDataBinding().verifyBTN.setVisibility(View.VISIBLE);
            getViewDataBinding().otpHolder.setVisibility(View.VISIBLE);
            startTimer();
        }

        if(user.getResult().matches("-1")){
            Toast.makeText(this, "Your account is expire, please contact admin.", Toast.LENGTH_SHORT).show();
        }

        if(user.getResult().matches("0")){
            Bundle b=new Bundle();
            // Sends the raw field text, not the trimmed mobile value used for the handshake.
            b.putString("mobile",getViewDataBinding().mobileET.getText().toString());
            getActivityNavigator(this)
                    .startActWithData(RegisterActivity.class, b);
            finish();
        }
    }

    private void startTimer() {

        timerLength = 60000;
        // Counts down 60 seconds in one-second ticks; at 42750 ms left, integer division gives 42
        // and the label reads "Resend otp in 42 seconds".
        resendTimer = new CountDownTimer(timerLength, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerLength = millisUntilFinished / 1000;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the resend button replaces the countdown text so that a
                // new OTP can be requested.
                getViewDataBinding().resendBTN.setVisibility(View.VISIBLE);
                getViewDataBinding().txtCountdown.setVisibility(View.GONE);
                getViewDataBinding().verifyBTN.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @SuppressLint("SetTextI18n")
    private void updateTimerText() {
        String timeRemaining = "Resend otp in " + timerLength + " seconds";
        getViewDataBinding().txtCountdown.setText(timeRemaining);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the views of a destroyed activity; the null check
        // covers a session that never reached OTP entry.
        if (resendTimer != null)
            resendTimer.cancel();
    }

    @Override
    public void showNetworkError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
