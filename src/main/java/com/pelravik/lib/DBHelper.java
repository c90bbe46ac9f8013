/*
 * Loads ad configuration from the "ADS" node of the Firebase Realtime Database and copies it into
 * LibConfig. getData attaches a listener that reparses the node on every server change. It also
 * starts a one-shot read, whose result reaches parseData through the singleton. parseData applies
 * a map only while LibConfig.mGetConfig is false and then sets the flag, so the first complete
 * parse wins and later deliveries return early.
 */
package com.pelravik.lib;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Map;

public class DBHelper {
    /**
     * Created lazily by getInstance; the static completion callback reaches parseData through it.
     */
    private static DBHelper instance;

    /**
     * Null until the first getData call, and that null check is what keeps the change listener
     * from being attached more than once.
     */
    private DatabaseReference mConfigureReference;

    private long buildCode = 0;

    /**
     * A failed task is ignored here. When the node is absent, getValue yields null and parseData's
     * containsKey throws, which its catch logs and reports.
     */
    private static void onGetDataComplete(Task<DataSnapshot> task) {
        if (task.isSuccessful()) {

            Helper.reportEvent("GETDB_SUC", true);

            Map<String, Object> dataMap = (Map<String, Object>) task.getResult().getValue();
            DBHelper.getInstance().parseData(dataMap);

        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DBHelper getInstance(){
        if(instance == null){
            instance = new DBHelper();
        }
        return instance;
    }

    public void getData() {
        if(mConfigureReference == null){

            buildCode =  Utils.getVersionCode(Helper.app);

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            // Persistence is set here, before this helper issues any read.
            database.setPersistenceEnabled(true);
            DatabaseReference root = database.getReference();

            mConfigureReference = root.child("ADS");

            Helper.reportEvent("GET_DB", true);

            // parses the config again whenever it changes on the server
            mConfigureReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    // An absent node is skipped on this path, whereas the one-shot read passes it
                    // on as a null map.
                    if(!snapshot.exists()){
                        return;
                    }

                    Map<String, Object> dataMap = (Map<String, Object>) snapshot.getValue();
                    parseData(dataMap);

                    Helper.reportEvent("UPDATE_DB", true);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Helper.reportEvent("GETDB_FAIL", true);
                }
            });

        }
        // Runs on every call, even when the listener is already attached, so each call triggers
        // another read whose result goes through parseData.
        mConfigureReference.get().addOnCompleteListener(DBHelper::onGetDataComplete);
    }

    public void parseData(Map<String, Object> dataMap){
        try {
            // Once a parse has completed, every later map, including listener updates, is ignored
            // for as long as the flag stays set.
            if(LibConfig.mGetConfig){
                return;
            }

            ArrayList<String> mADIDList;
            if (dataMap.containsKey("native")) {
                mADIDList = (ArrayList<String>) dataMap.get("native");
                for (int i = 0; i < mADIDList.size(); ++i) {
                    // Only strings exactly 38 characters long are stored; any other entry leaves
                    // its key unchanged.
                    if (mADIDList.get(i).length() == 38) {
                        LibConfig.IDS_ALL.put(i, mADIDList.get(i));
                    }
                }
            }
            if (dataMap.containsKey("banner")) {
                mADIDList = (ArrayList<String>) dataMap.get("banner");
                // banner ids are stored from index 10 on
                for (int i = 0; i < mADIDList.size(); ++i) {
                    if (mADIDList.get(i).length() == 38) {
                        // For example, a banner list ["x", "y"] stores keys 10 and 11. Banner is
                        // written after native, so a banner entry replaces a native entry at the
                        // same key.
                        LibConfig.IDS_ALL.put(10 + i, mADIDList.get(i));
                    }
                }
            }
            if (dataMap.containsKey("order_tradplus")) {
                String adSeq = (String) dataMap.get("order_tradplus");
                // Cleared first so that the new order replaces the old one; "3:1:2" yields [3, 1,
                // 2]. A non-numeric part throws after the clear and leaves SEQS partly filled. The
                // flag then stays false, so a later update can parse again.
                LibConfig.SEQS.clear();
                for (String part : adSeq.split(":")) {
                    LibConfig.SEQS.add(Integer.parseInt(part));
                }
            }

            if(dataMap.containsKey("ad_len")){
                // The stored value must be a String holding an integer; a number or other text
                // throws and ends in the catch.
                LibConfig.mAdLen = Integer.parseInt((String) dataMap.get("ad_len"));
            }

            // Set before the follow-up calls, so an exception thrown by them still leaves the
            // configuration marked as loaded.
            LibConfig.mGetConfig = true;

            Utils.initConfigure();
            Helper.doAction(51);
        }catch (Exception e) {
            LogsUtils.log("Admob", e.toString());
            Helper.reportEvent("Exception_FireStore", true);
        }

    }

}
