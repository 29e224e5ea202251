package eu.zenvetec.permissions;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Invisible host for the system permission dialog; it finishes as soon as a result arrives and
 * reports it from onDestroy.
 */
public class CCVRequestPermissionActivity extends AppCompatActivity {

    private static final String EXTRA_CCV_PERMISSION = "ccvPermission";
    private CCVPermission ccvPermission;
    private int[] grantResults;

    public static Bundle createBundle(CCVPermission ccvPermission) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CCV_PERMISSION, ccvPermission);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked only on first creation, so a recreated activity does not ask again; it waits for
        // the answer to the request still showing.
        ccvPermission = (CCVPermission)getIntent().getExtras().get(EXTRA_CCV_PERMISSION);
        if (savedInstanceState == null) {
            if (ccvPermission != null) {
                String[] permissions = { ccvPermission.getAndroidPermissionName() };
                ActivityCompat.requestPermissions(this,permissions, ccvPermission.getRequestCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ccvPermission != null && !isChangingConfigurations()) {
            // Runs on any destroy but a recreation, so leaving without answering reports null
            // results, which the requester treats as not granted.
            CCVPermissionRequester.getInstance().onRequestPermissionsResult(ccvPermission.getRequestCode(),new String[]{ ccvPermission.getAndroidPermissionName()},grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // finish only schedules destruction, so grantResults is stored before onDestroy reads it.
        finish();
        this.grantResults = grantResults;
    }
}
