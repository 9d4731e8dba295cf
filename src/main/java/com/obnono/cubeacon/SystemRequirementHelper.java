/*
 * Walks the user through missing Bluetooth and location requirements, one at a time, using dialogs
 * and system screens. The shared singleton receives the set of missing requirements, drops
 * Bluetooth if the user refused it before, and starts CheckerActivity with the rest as an intent
 * extra. CheckerActivity takes them in order on each resume and records each one in a map as null
 * (started), false (waiting for the user) or true (answered). It finishes only when the queue is
 * empty, every entry is true and the location service is on. Then it clears the singleton's
 * activity reference.
 */
package com.obnono.cubeacon;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The single instance holds state that outlives any one CheckerActivity: the calling activity,
 * whether a check is running, and whether Bluetooth was refused.
 */
class SystemRequirementHelper implements RequirementCallback {

    static SystemRequirementHelper getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder class, so INSTANCE is created once, when getInstance first loads this class through
     * JVM class initialization.
     */
    private static class Singleton {
        static final SystemRequirementHelper INSTANCE = new SystemRequirementHelper();
    }

    /**
     * The activity that starts CheckerActivity; it is set to null when nothing is missing or when
     * all requirements are answered.
     */
    private Activity activity;

    /**
     * While true, further onRequirementsMissing calls do nothing; only setActivity with a
     * different activity sets it back to false.
     */
    private boolean isStarted;

    /**
     * Set when the user does not enable Bluetooth; nothing here clears it, so it stays set for as
     * long as the singleton lives.
     */
    private boolean bluetoothDenied;

    /**
     * Returns this so it can be passed straight to SystemRequirementManager as the callback.
     */
    SystemRequirementHelper setActivity(Activity activity) {
        // force requesting if it is different activity
        if (this.activity != activity) {
            isStarted = false;
        }

        this.activity = activity;
        return this;
    }

    /**
     * Changes the caller's set in place; for example {LOCATION_DISABLED, BLUETOOTH_DISABLED} after
     * an earlier Bluetooth refusal starts the checker with {LOCATION_DISABLED} only.
     */
    @Override
    public void onRequirementsMissing(EnumSet<Requirement> requirementNeeded) {
        if (isStarted) {
            return;
        }

        if (bluetoothDenied) {
            requirementNeeded.remove(Requirement.BLUETOOTH_DISABLED);
        }

        // If removing Bluetooth left nothing to ask for, no screen opens and the activity
        // reference is dropped.
        if (requirementNeeded.isEmpty()) {
            activity = null;
        } else {
            isStarted = true;
            activity.startActivity(CheckerActivity.createIntent(activity, requirementNeeded));
        }
    }

    /**
     * Screen-less host for the requirement dialogs; its own lifecycle drives the queue, because
     * each system screen or dialog it opens pauses and later resumes it.
     */
    @SuppressWarnings("WeakerAccess")
    public static class CheckerActivity extends AppCompatActivity {

        @NonNull private static final String TAG = CheckerActivity.class.getSimpleName();

        private static final String REQUIREMENTS = "requirements";

        private static final int REQUEST_ENABLE_BLUETOOTH = 0x1001;
        private static final int REQUEST_LOCATION_PERMISSION = 0x1003;

        /**
         * Requirements not yet asked for, in the EnumSet's iteration order, consumed from the
         * front.
         */
        private LinkedList<Requirement> requirementsToComply;

        /**
         * Per-requirement state: null while being started, false while waiting for the user, true
         * once answered (granted or not).
         */
        private Map<Requirement, Boolean> compliedSysReqMap = new HashMap<>();

        /**
         * EnumSet is Serializable, so the set travels as a serializable extra under REQUIREMENTS
         * and onCreate reads it back.
         */
        static Intent createIntent(Context context, EnumSet<Requirement> requirements) {
            Intent intent = new Intent(context, CheckerActivity.class);
            intent.putExtra(REQUIREMENTS, requirements);
            return intent;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The cast holds only if the intent came from createIntent; a missing extra would make
            // the LinkedList constructor fail.
            @SuppressWarnings("unchecked")
            EnumSet<Requirement> requirements =
                    (EnumSet<Requirement>) getIntent().getSerializableExtra(REQUIREMENTS);
            requirementsToComply = new LinkedList<>(requirements);

            Logger.d(TAG, "Requirements to comply=" + requirementsToComply);
        }

        @Override
        protected void onResume() {
            super.onResume();

            // location service already enabled, mark it as complied
            if (SystemRequirementChecker.isLocationServiceForBluetoothLeEnabled(this)) {
                compliedSysReqMap.put(Requirement.LOCATION_DISABLED, true);
            }

            // Runs on every resume, including the first one and each return from settings, the
            // Bluetooth prompt or the permission dialog, so the queue moves on once the answer is
            // recorded.
            complyNextRequirement();
        }

        /**
         * Either asks for the next queued requirement, or, with the queue empty, decides whether
         * the flow can end.
         */
        private void complyNextRequirement() {
            if (requirementsToComply.isEmpty()) {
                // Check if all requirements have been complied
                boolean allComplied = true;
                // A null or false entry means an answer is still pending, so the screen stays open
                // and a later resume checks again.
                for (Map.Entry<Requirement, Boolean> item : compliedSysReqMap.entrySet()) {
                    if (!Boolean.TRUE.equals(item.getValue())) {
                        allComplied = false;
                        break;
                    }
                }
                // Location is checked again here even when its entry is true: a user who declined
                // or came back from settings with it still off is asked again, because the
                // dialog's buttons re-enter this method.
                if (allComplied) {

                    // Ensure that location service enabled (cannot be bypassed)
                    if (!SystemRequirementChecker.isLocationServiceForBluetoothLeEnabled(this)) {
                        Toast.makeText(this, R.string.error_disabled_location_service, Toast.LENGTH_LONG).show();
                        requestEnableLocationService();
                        return;
                    }
                    // all requirements have been complied, release resources
                    SystemRequirementHelper.getInstance().activity = null;
                    finish();
                }
            } else {
                // Removing before asking means each requirement is started at most once from the
                // queue; any repeat comes only from the final location check.
                Requirement nextRequirement = requirementsToComply.removeFirst();

                // mark requirement as not yet complied
                compliedSysReqMap.put(nextRequirement, null);

                // For example, with a queue of [LOCATION_PERMISSION, BLUETOOTH_DISABLED]: the
                // permission is requested and set to false, the grant sets it to true, the next
                // resume asks for Bluetooth, and its result lets the last resume finish.
                switch (nextRequirement) {
                    case LOCATION_PERMISSION:
                        // Cancelling the rationale dialog counts as answered and moves on without
                        // requesting the permission.
                        if (SystemRequirementChecker.shouldShowAccessCoarseLocationRequestPermissionRationale(this)) {
                            buildPermissionRationaleDialog(
                                    (dialog, which) -> requestLocationPermission(),
                                    R.string.requesting_location_permission,
                                    R.string.requesting_location_access_rationale).show();
                        } else {
                            requestLocationPermission();
                        }
                        // pending until the user responds
                        compliedSysReqMap.put(Requirement.LOCATION_PERMISSION, false);
                        break;
                    case LOCATION_DISABLED:
                        requestEnableLocationService();
                        // pending until the user responds
                        compliedSysReqMap.put(Requirement.LOCATION_DISABLED, false);
                        break;
                    case BLUETOOTH_DISABLED:
                        // An earlier refusal skips the Bluetooth request, counts as answered and
                        // moves straight on.
                        if (SystemRequirementHelper.getInstance().bluetoothDenied) {
                            compliedSysReqMap.put(Requirement.BLUETOOTH_DISABLED, true);
                            complyNextRequirement();
                        } else {
                            // A missing Bluetooth enable screen is handled like a user refusal: it
                            // goes through onActivityResult with RESULT_CANCELED, which sets
                            // bluetoothDenied and marks the entry as answered.
                            try {
                                startActivityForResult(
                                        new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                        REQUEST_ENABLE_BLUETOOTH);

                                // pending until the user responds
                                compliedSysReqMap.put(Requirement.BLUETOOTH_DISABLED, false);

                            } catch (ActivityNotFoundException e) {
                                // Bluetooth Adapter is not available.
                                // Bluetooth may not be supported on this hardware.
                                onActivityResult(REQUEST_ENABLE_BLUETOOTH, Activity.RESULT_CANCELED, null);
                            }
                        }
                        break;
                    default:
                        // Reached only by a Requirement value that none of the cases handle.
                        throw new RuntimeException("Unknown requirement: " + nextRequirement);
                }
            }
        }

        /**
         * Only records the outcome; the queue moves on in the onResume that follows the result.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            switch (requestCode) {
                case REQUEST_ENABLE_BLUETOOTH:
                    if (resultCode != Activity.RESULT_OK) {
                        // if no enabled explicitly, remind the user that bluetooth is not available
                        SystemRequirementHelper.getInstance().bluetoothDenied = true;

                        Toast.makeText(this, R.string.error_no_bluetooth_enabled, Toast.LENGTH_LONG).show();
                    }

                    // Refused or enabled, Bluetooth counts as answered, so it never blocks
                    // finishing.
                    compliedSysReqMap.put(Requirement.BLUETOOTH_DISABLED, true);
                    break;
            }
        }

        /**
         * A denial shows a toast but still counts as answered, so the flow carries on without the
         * permission.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // An empty grantResults array is ignored, and the entry stays false until a later
            // response.
            if (requestCode == REQUEST_LOCATION_PERMISSION &&
                    grantResults.length >= 1) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.error_no_location_permission, Toast.LENGTH_LONG).show();
                }
                compliedSysReqMap.put(Requirement.LOCATION_PERMISSION, true);
            }
        }

        /**
         * Pressing OK runs acceptCallback; cancelling the dialog always marks LOCATION_PERMISSION
         * as answered and moves to the next requirement, whatever title and message are passed in.
         */
        private AlertDialog.Builder buildPermissionRationaleDialog(
                DialogInterface.OnClickListener acceptCallback,
                @StringRes int title, @StringRes int message) {
            return new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, acceptCallback)
                    .setOnCancelListener(dialog -> {
                        compliedSysReqMap.put(Requirement.LOCATION_PERMISSION, true);
                        complyNextRequirement();
                    })
                    .setCancelable(true);
        }

        /**
         * Declining or cancelling marks location as answered and re-enters the queue, where the
         * empty-queue check asks again while the service is off.
         */
        private AlertDialog.Builder buildLocationAccessDialog(
                DialogInterface.OnClickListener acceptCallback) {
            return new AlertDialog.Builder(this)
                    .setTitle(R.string.requesting_location_access)
                    .setMessage(R.string.requesting_location_access_rationale)
                    .setPositiveButton(R.string.requesting_location_access_ok, acceptCallback)
                    .setNegativeButton(R.string.requesting_location_access_cancel, (dialog, which) -> {
                        compliedSysReqMap.put(Requirement.LOCATION_DISABLED, true);
                        complyNextRequirement();
                    })
                    .setOnCancelListener(dialog -> {
                        compliedSysReqMap.put(Requirement.LOCATION_DISABLED, true);
                        complyNextRequirement();
                    })
                    .setCancelable(true);
        }

        /**
         * Runtime permissions exist only from API 23; LOCATION_PERMISSION is queued only on those
         * versions by SystemRequirementManager, so there the result callback follows.
         */
        private void requestLocationPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION_PERMISSION);
            }
        }

        /**
         * Opens the location dialog whose positive button leads to the system location settings.
         */
        private void requestEnableLocationService() {
            buildLocationAccessDialog((dialog, which) -> {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Going to settings counts as answered. On return, onResume checks the location
                // service again, and asks once more while it is still off.
                compliedSysReqMap.put(Requirement.LOCATION_DISABLED, true);
                startActivity(myIntent);
            }).show();
        }
    }
}
