// Stand-in for the Cocos2d-x engine's helper: the engine keeps its saved values in SharedPreferences "Cocos2dxPrefsFile".
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
    public static void deleteKeys(String[] keys) {
        SharedPreferences.Editor editor = Cocos2dxActivity.getContext()
                .getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
