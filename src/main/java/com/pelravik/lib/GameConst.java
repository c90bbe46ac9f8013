/*
 * Holds static string tables and has no methods or state. Three of the tables are parallel and
 * share one order of game modes: a mode key, a best-score key and a daily-best key. The rest are a
 * list of 82 leaderboard id strings, a list of country codes and two ad error texts.
 */
package com.pelravik.lib;

public class GameConst {
    /**
     * Holds 82 entries, which is more than the 76 in the key tables below, so one index does not
     * address both.
     */
    public static final String[] PHB = new String[]{"YOUR_LEADERBOARD_ID_1", "YOUR_LEADERBOARD_ID_2", "YOUR_LEADERBOARD_ID_3", "YOUR_LEADERBOARD_ID_4", "YOUR_LEADERBOARD_ID_5", "YOUR_LEADERBOARD_ID_6", "YOUR_LEADERBOARD_ID_7", "YOUR_LEADERBOARD_ID_8", "YOUR_LEADERBOARD_ID_9", "YOUR_LEADERBOARD_ID_10", "YOUR_LEADERBOARD_ID_11", "YOUR_LEADERBOARD_ID_12", "YOUR_LEADERBOARD_ID_13", "YOUR_LEADERBOARD_ID_14", "YOUR_LEADERBOARD_ID_15", "YOUR_LEADERBOARD_ID_16", "YOUR_LEADERBOARD_ID_17", "YOUR_LEADERBOARD_ID_18", "YOUR_LEADERBOARD_ID_19", "YOUR_LEADERBOARD_ID_20", "YOUR_LEADERBOARD_ID_21", "YOUR_LEADERBOARD_ID_22", "YOUR_LEADERBOARD_ID_23", "YOUR_LEADERBOARD_ID_24", "YOUR_LEADERBOARD_ID_25", "YOUR_LEADERBOARD_ID_26", "YOUR_LEADERBOARD_ID_27", "YOUR_LEADERBOARD_ID_28", "YOUR_LEADERBOARD_ID_29", "YOUR_LEADERBOARD_ID_30", "YOUR_LEADERBOARD_ID_31", "YOUR_LEADERBOARD_ID_32", "YOUR_LEADERBOARD_ID_33", "YOUR_LEADERBOARD_ID_34", "YOUR_LEADERBOARD_ID_35", "YOUR_LEADERBOARD_ID_36", "YOUR_LEADERBOARD_ID_37", "YOUR_LEADERBOARD_ID_38", "YOUR_LEADERBOARD_ID_39", "YOUR_LEADERBOARD_ID_40", "YOUR_LEADERBOARD_ID_41", "YOUR_LEADERBOARD_ID_42", "YOUR_LEADERBOARD_ID_43", "YOUR_LEADERBOARD_ID_44", "YOUR_LEADERBOARD_ID_45", "YOUR_LEADERBOARD_ID_46", "YOUR_LEADERBOARD_ID_47", "YOUR_LEADERBOARD_ID_48", "YOUR_LEADERBOARD_ID_49", "YOUR_LEADERBOARD_ID_50", "YOUR_LEADERBOARD_ID_51", "YOUR_LEADERBOARD_ID_52", "YOUR_LEADERBOARD_ID_53", "YOUR_LEADERBOARD_ID_54", "YOUR_LEADERBOARD_ID_55", "YOUR_LEADERBOARD_ID_56", "YOUR_LEADERBOARD_ID_57", "YOUR_LEADERBOARD_ID_58", "YOUR_LEADERBOARD_ID_59", "YOUR_LEADERBOARD_ID_60", "YOUR_LEADERBOARD_ID_61", "YOUR_LEADERBOARD_ID_62", "YOUR_LEADERBOARD_ID_63", "YOUR_LEADERBOARD_ID_64", "YOUR_LEADERBOARD_ID_65", "YOUR_LEADERBOARD_ID_66", "YOUR_LEADERBOARD_ID_67", "YOUR_LEADERBOARD_ID_68", "YOUR_LEADERBOARD_ID_69", "YOUR_LEADERBOARD_ID_70", "YOUR_LEADERBOARD_ID_71", "YOUR_LEADERBOARD_ID_72", "YOUR_LEADERBOARD_ID_73", "YOUR_LEADERBOARD_ID_74", "YOUR_LEADERBOARD_ID_75", "YOUR_LEADERBOARD_ID_76", "YOUR_LEADERBOARD_ID_77", "YOUR_LEADERBOARD_ID_78", "YOUR_LEADERBOARD_ID_79", "YOUR_LEADERBOARD_ID_80", "YOUR_LEADERBOARD_ID_81", "YOUR_LEADERBOARD_ID_82"};
    /**
     * Holds 76 entries: ten numbered keys for each of six letter groups, then fifteen named modes,
     * then "pChan". Code that indexes the tables below with the same index depends on this order.
     */
    public static final String[] GameModeKeysNew = {"pc1","pc2","pc3","pc4","pc5","pc6","pc7","pc8","pc9","pc10",
            "pa1","pa2","pa3","pa4","pa5","pa6","pa7","pa8","pa9","pa10",
            "pz1","pz2","pz3","pz4","pz5","pz6","pz7","pz8","pz9","pz10",
            "pr1","pr2","pr3","pr4","pr5","pr6","pr7","pr8","pr9","pr10",
            "pR1","pR2","pR3","pR4","pR5","pR6","pR7","pR8","pR9","pR10",
            "pC1","pC2","pC3","pC4","pC5","pC6","pC7","pC8","pC9","pC10",
            "pFade","p22","p33","p77","pGone","pBomb","pLi","pDou","pBi","pUnd","pUns",
            "pRota","pShaky","pCloud","pShift",
            "pChan"};
    /**
     * Matches GameModeKeysNew entry for entry, with "b" in place of "p"; index 0 is "bc1" for
     * "pc1" and index 60 is "bFade" for "pFade". Inserting or reordering a key here without doing
     * the same in the sibling tables would pair the wrong keys.
     */
    public static final String[] KeyBestNew = {"bc1","bc2","bc3","bc4","bc5","bc6","bc7","bc8","bc9","bc10",
            "ba1","ba2","ba3","ba4","ba5","ba6","ba7","ba8","ba9","ba10",
            "bz1","bz2","bz3","bz4","bz5","bz6","bz7","bz8","bz9","bz10",
            "br1","br2","br3","br4","br5","br6","br7","br8","br9","br10",
            "bR1","bR2","bR3","bR4","bR5","bR6","bR7","bR8","bR9","bR10",
            "bC1","bC2","bC3","bC4","bC5","bC6","bC7","bC8","bC9","bC10",
            "bFade","b22","b33","b77","bGone","bBomb","bLi","bDou","bBi","bUnd","bUns",
            "bRota","bShaky","bCloud","bShift",
    "bChan"};
    /**
     * Also 76 entries in the same order, with prefix "db"; index 75 is "dbChan", which pairs with
     * "pChan" and "bChan".
     */
    public static final String[] KeyDailyBestNew = {"dbc1","dbc2","dbc3","dbc4","dbc5","dbc6","dbc7","dbc8","dbc9","dbc10",
            "dba1","dba2","dba3","dba4","dba5","dba6","dba7","dba8","dba9","dba10",
            "dbz1","dbz2","dbz3","dbz4","dbz5","dbz6","dbz7","dbz8","dbz9","dbz10",
            "dbr1","dbr2","dbr3","dbr4","dbr5","dbr6","dbr7","dbr8","dbr9","dbr10",
            "dbR1","dbR2","dbR3","dbR4","dbR5","dbR6","dbR7","dbR8","dbR9","dbR10",
            "dbC1","dbC2","dbC3","dbC4","dbC5","dbC6","dbC7","dbC8","dbC9","dbC10",
            "dbFade","db22","db33","db77","dbGone","dbBomb","dbLi","dbDou",
            "dbBi","dbUnd","dbUns",
            "dbRota","dbShaky","dbCloud","dbShift",
    "dbChan"};
    /**
     * Holds 16 entries; the entries from index 1 on are two-letter country codes.
     */
    public static final String[] ADCOUNTRY = {"","US","AR","BR","MX","AU","NZ","CA","DE","GB","IN","TR","FR","PH","TW","CL"};
    /**
     * Two fixed ad error message texts.
     */
    public static final String[] ADERRO = {"No ads meet eCPM floor","Publisher data not found"};


}
