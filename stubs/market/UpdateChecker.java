package market;

import android.content.pm.PackageManager;

import com.ezjoynetwork.appext.activity.BaseGameApp;

/**
 * Stand-in for the maker's app library's update check: compares the installed versionCode of the
 * package with the latest one the catalogue knows for the app's id. Local: there is no network.
 */
public class UpdateChecker {
    private final String pkg;
    private final int id;
    private final int missingVersion;

    /** missingVersion: the versionCode taken when the package is not installed. */
    public UpdateChecker(String pkg, int id, int missingVersion) {
        this.pkg = pkg;
        this.id = id;
        this.missingVersion = missingVersion;
    }

    public boolean isUpToDate() {
        return installedVersion() >= ItemCatalog.instance.get(id).definition.version;
    }

    /** Runs the task when an update applies. */
    public void check(Runnable onUpdate) {
        if (!isUpToDate()) {
            onUpdate.run();
        }
    }

    private int installedVersion() {
        try {
            return BaseGameApp.context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return missingVersion;
        }
    }
}
