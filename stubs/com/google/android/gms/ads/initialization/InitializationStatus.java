// Stand-in for Google Mobile Ads (not served by a registry): no ad is ever served here.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
