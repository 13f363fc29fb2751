/*
 * Exercises the registration form against the test server. A valid form creates the user there,
 * stores the user's details and moves on to code entry in LoginActivity. A rejected number, a
 * stopped or failing server, empty or malformed fields and unticked terms each end in a toast
 * instead. The pick helper drives the country, state and city pickers, each of which opens a list
 * dialog when its field is tapped. fillIn uses pick to complete every field and passes a mobile
 * number, which the screen shows and locks.
 */
package com.lorrerix.foodfunda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.lorrerix.foodfunda.ServerTest;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.databinding.ActivityRegisterBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ServerTest {

    /** Taps the field, then the named entry of the list that the picker shows. */
    private void pick(android.view.View field, String name) {
        // The tap opens the picker, which is then the latest alert dialog; items are matched by
        // their text, and idling the main looper lets the choice be applied, such as enabling the
        // next picker, before the caller goes on.
        field.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(name)) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name missing from the list fails the test with that name instead of leaving the field
        // unset.
        throw new AssertionError(name + " is not offered");
    }

    private ActivityRegisterBinding fillIn(String mobile) {
        ActivityRegisterBinding binding = start(RegisterActivity.class, "mobile", mobile).getViewDataBinding();
        binding.nameET.setText("Meera Shah");
        binding.companyNameET.setText("Shah Foods");
        binding.mailET.setText("meera@shahfoods.example");
        // Order matters: the state field stays disabled until a country is picked, and the city
        // field until a state is.
        pick(binding.countryET, "India");
        pick(binding.stateET, "Maharashtra");
        pick(binding.cityET, "Mumbai");
        return binding;
    }

    @Test
    public void validFormRegistersAndGoesToTheCodeEntry() throws Exception {
        // The push token is stored before start, and the server's user record is expected to carry
        // it as fbtoken.
        preference.addValue(PreferenceKeys.FIRE_BASE_TOKEN, "push-token");
        ActivityRegisterBinding binding = fillIn("9811112222");
        assertFalse(binding.mobileET.isEnabled());
        assertEquals("9811112222", binding.mobileET.getText().toString());
        binding.checkboxTC.setChecked(true);
        binding.registerBTN.performClick();

        // Peeking leaves the started activity queued, so nextStarted below still finds it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        JsonObject user = server.user("9811112222");
        assertEquals("push-token", user.get("fbtoken").getAsString());
        assertEquals("Shah Foods", user.get("company").getAsString());
        assertEquals("Mumbai", user.get("city").getAsString());
        assertEquals("Maharashtra", user.get("state").getAsString());
        assertEquals("India", user.get("country").getAsString());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("nav"));
        assertEquals(user.get("otp").getAsString(), next.getStringExtra("otp"));
        assertEquals("9811112222", next.getStringExtra("mobile"));
        assertEquals(user.get("userid").getAsString(), preference.getValue(PreferenceKeys.USER_ID));
        // The group name is not a field on the form, yet it is stored next to the id and name.
        assertEquals("retail", preference.getValue(PreferenceKeys.GROUP_NAME));
        assertEquals("Meera Shah", preference.getValue(PreferenceKeys.USER_NAME));
    }

    @Test
    public void rejectedOrFailedRegistrationIsTold() throws Exception {
        // The server turns this number down, so the attempt ends in a refusal toast and no screen
        // is started.
        ActivityRegisterBinding binding = fillIn("9876543210");
        binding.checkboxTC.setChecked(true);
        binding.registerBTN.performClick();
        waitFor(() -> "Sorry unable to register.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        server.stop();
        binding.registerBTN.performClick();
        // With the server stopped, the same click cannot connect and shows the server-error toast.
        waitFor(() -> "Server error, please try after some time.".equals(ShadowToast.getTextOfLatestToast()));

        serverFails();
        binding.registerBTN.performClick();
        // A failing reply adds a third toast; only its count is checked, not its text.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
    }

    @Test
    public void emptyOrInvalidFieldsAndUntickedTermsSendNothing() {
        ActivityRegisterBinding binding = start(RegisterActivity.class).getViewDataBinding();
        assertTrue(binding.mobileET.isEnabled());
        // Without a mobile extra the number stays editable, while state and city wait for a
        // country.
        assertFalse(binding.stateET.isEnabled());
        assertFalse(binding.cityET.isEnabled());
        binding.checkboxTC.setChecked(true);
        binding.registerBTN.performClick();
        assertEquals("Fields can not be empty.", ShadowToast.getTextOfLatestToast());

        binding = fillIn("9811112222");
        // An address with no dot after the @ gets the same message as an empty field, so that
        // check covers format as well.
        binding.mailET.setText("meera@shahfoods");
        binding.checkboxTC.setChecked(true);
        binding.registerBTN.performClick();
        assertEquals("Fields can not be empty.", ShadowToast.getTextOfLatestToast());

        binding.mailET.setText("meera@shahfoods.example");
        binding.checkboxTC.setChecked(false);
        binding.registerBTN.performClick();
        // With valid fields and unticked terms the terms message shows, and none of the three
        // attempts created the user on the server.
        assertEquals("Please accept Terms & Conditions.", ShadowToast.getTextOfLatestToast());
        assertNull(server.user("9811112222"));
    }

    @Test
    public void pickersOfferEachOfTheChosenCountrysStatesAndStatesCitiesOnce() {
        start(RegisterActivity.class).finish();
        ActivityRegisterBinding binding = start(RegisterActivity.class).getViewDataBinding();
        // Choosing a country enables the state field even when that country has no states; tapping
        // it then shows only a toast.
        pick(binding.countryET, "United Kingdom");
        assertTrue(binding.stateET.isEnabled());
        binding.stateET.performClick();
        assertEquals("No states found.", ShadowToast.getTextOfLatestToast());

        pick(binding.countryET, "United States");
        binding.stateET.performClick();
        ListAdapter states = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getAdapter();
        assertEquals(3, states.getCount());
        for (int i = 0; i < states.getCount(); i++) {
            assertTrue(states.getItem(i).toString().matches("California|New York|Alaska"));
        }
        pick(binding.stateET, "Alaska");
        assertTrue(binding.cityET.isEnabled());
        binding.cityET.performClick();
        assertEquals("No cities found.", ShadowToast.getTextOfLatestToast());

        // Picking a new state replaces the city list: after the empty one, this state offers the
        // city picked next.
        pick(binding.stateET, "California");
        pick(binding.cityET, "San Francisco");
        assertEquals("San Francisco", binding.cityET.getText().toString());
    }

    @Test
    public void termsLinkOpensItsPage() {
        ActivityRegisterBinding binding = start(RegisterActivity.class).getViewDataBinding();
        binding.terms.performClick();
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://vendor.example/bizcon/terms", next.getDataString());
    }
}
