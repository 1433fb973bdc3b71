/*
 * Keeps per-user authentication data in two places: a SharedPreferences file named "KppData_" plus
 * the user id, with one authenticator entry for BLE and one for NFC, and an app-private text file,
 * "dkdMap.txt" with the user id appended, holding JSON records joined by "###". Call setContext
 * first and initUser after it, because setContext clears the preferences and initUser reopens them
 * and sets the id that every file name uses.
 */
package app.auth.store;

import app.ble.session.AuthType;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataStore {
    public SharedPreferences preferences;

    public Context context;
    public String uid;

    public void setContext(Context context) {
        this.context = context;
        // Dropping the old preferences means initUser must run again before the next preference
        // call, or that call throws NullPointerException.
        preferences = null;
    }

    public AuthType getNfcAuthInfo() {
        // The value is the "typeName,scene" string written by saveAuthInfo; a missing key yields
        // null rather than an AuthType.
        String auth = preferences.getString("nfcAuthType", null);

        if (auth == null) {
            return null;
        } else {
            return new AuthType(auth);
        }
    }
    public AuthType getBleAuthInfo(){
        String auth = preferences.getString("bleAuthType", null);

        if (auth == null) {
            return null;
        } else {
            return new AuthType(auth);
        }
    }


    public void saveAuthInfo(AuthType info) {
        // scene 2 is stored as BLE, scene 3 as NFC
        if (info.getScene() == 2) {
            // For an authenticator type named X this stores "X,2"; scenes other than 2 and 3 write
            // nothing.
            putPreference("bleAuthType", info.getAuthenticatorType().name() + "," + "2");
        } else if (info.getScene() == 3) {
            putPreference("nfcAuthType", info.getAuthenticatorType().name() + "," + "3");
        }
    }

    /**
     * 删除dkd中指定的密钥
     */
    public void removeDkByAuthType(String authType) {
        try{
            String dkdMap;
            StringBuilder newDkd = new StringBuilder();

            dkdMap =readFile("dkdMap.txt");

            if(dkdMap!=null){
                // Each kept record is re-added with its separator, so removing record B from
                // "A###B###" leaves "A###". A record that is not valid JSON throws, the exception
                // is caught below, and the file is left as it was.
                for(String item: dkdMap.split("###")) {
                    if (item != null) {
                        JSONObject ob = new JSONObject(item);
                        if(ob.getString("authType").equals(authType)){
                            Log.d("","remove inValid DK: "+ob.getString("sn"));
                        }else{
                        newDkd.append(item);
                        newDkd.append("###");}
                    }
                }
                // Deleted only once every entry parsed, so a parse failure leaves the file whole.
                deleteFile("dkdMap.txt");
                // writeFile appends, so without the delete above the kept records would be added
                // after the old content.
                writeFile("dkdMap.txt",newDkd.toString());
            }
        }catch (Exception e){
            Log.e("deleteDK","delete failed"+e);
        }

    }

    /**
     * 根据authType获取密钥数据
     */
    public String getHashForAuthType(String authType){
        try {
            String res = readFile("dkdMap.txt");
            Log.e("UserData", "res: " + (res == null ? null : res.length() + " chars"));
            if (res == null)
                return null;
            // 获取DKD中的密钥
            // 从 JSON 字符串中读取 hash 值
            String[] dk= res.split("###");
            for (String item:dk) {
                if (item != null) {
                    JSONObject ob = new JSONObject(item);
                    if (ob.getString("authType").equals(authType)){
                        return ob.getString("hash");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }

        // Reached when the file is missing, no record matches, or a record before the match fails
        // to parse; only the first matching record's hash is ever returned.
        return null;
    }

    public String readFile(String path) {
        String title = path + uid;
        Log.d("read file uid",uid);
        if (title == null) return null;

        int len = 0;
        byte[] buf = new byte[1024];

        FileInputStream input;
        try {
            input = context.openFileInput(title);
        } catch (Exception e) {
            return null;
        }


        StringBuilder res = new StringBuilder();
        try {
            // Reads in 1024-byte chunks until read returns -1; a failure to open or read the file
            // makes the whole result null.
            while ((len = input.read(buf)) != -1) {
                res.append(new String(buf, 0, len));
            }

            input.close();
        } catch (Exception e) {
            return null;
        }

        return res.toString();
    }

    public void initUser(String uid) {
        // Private mode limits the file to this app; the stored id is also appended to the names
        // used by readFile, writeFile and deleteFile.
        preferences = context.getSharedPreferences("KppData_" + uid, Context.MODE_PRIVATE);
        this.uid = uid;
    }

    @SuppressLint("ApplySharedPref")
    public void putPreference(String key, String val) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, val);
        // commit blocks until the value is written; the annotation silences the lint warning that
        // prefers apply.
        editor.commit();
    }

    // 写入文件
    public void writeFile(String path, String content) {
        try {
            String filePath = path + uid;
            // Append mode adds to an existing file, so a caller replacing content must delete it
            // first; errors are printed and swallowed.
            FileOutputStream output = context.openFileOutput(filePath, Context.MODE_APPEND);
            output.write(content.getBytes());

            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean deleteFile(String name) {
        String title = name + uid;

        return context.deleteFile(title);
    }

}
