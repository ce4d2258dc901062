package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Yl;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the settings manager behind
 * MobileAdsSettings.settingManager (an invented name). It serves no adapters. The methods declare
 * RemoteException as the SDK's remote interface does, which MainApplication's catch blocks need.
 */
public final class SettingManager {
    public List<Object> getAdapterStatuses() throws RemoteException {
        return Collections.emptyList();
    }

    public void setInitListener(Yl listener) throws RemoteException {
    }

    public void setAdapterCreator(Ma creator) throws RemoteException {
    }
}
