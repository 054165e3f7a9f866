// Stand-in for uCrop's R (not served): as in a merged Android build, its id.content is the app's id of that name.
package com.yalantis.ucrop;

public final class R {
    public static final class id {
        public static final int content = com.ralvanix.smartruixin.R.id.content;
    }
}
