// Stand-in for ImagePickerUtil's LifeCycleCallBackManager (package com.imagepicker), not the real
// library: the activity forwards its results here.
package com.imagepicker;

import android.content.Intent;

public interface LifeCycleCallBackManager {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
