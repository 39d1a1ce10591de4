/*
 * Shows a splash screen for two seconds, then opens one of three activities depending on whether
 * the repository returns a user and whether boardId and mediam are saved in TinyDB. Before the
 * wait, onCreate makes the status bar transparent, copies notification extras into StaticData,
 * refills the static city, category and level lists, and logs a hash of each signing certificate.
 * The wait runs on a background thread, and the routing decision is posted back to the main
 * thread, which starts the next activity and finishes this one. Everything passed onward lives in
 * static StaticData fields or in TinyDB; the outgoing intents carry no extras.
 */
package com.telmero.ninthclass.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.data.Repository;
import com.telmero.ninthclass.dataStructures.City;
import com.telmero.ninthclass.dataStructures.StaticData;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.TinyDB;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends AppCompatActivity  {

    /**
     * Assigned in onCreate before the routing thread starts, so it is already set when the posted
     * runnable reads it on the main thread two seconds later.
     */
    Repository repository;



    /**
     * The steps run in a fixed order on the main thread: layout, window styling, notification
     * option, static lists, hash logging, notification extras, then the delayed routing thread.
     * Because of this order, every static field is written before any later activity can be
     * started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Receives the Application rather than this activity, so the context it gets outlives this
        // short-lived splash screen.
        repository=Repository.getInstance(getApplication());
        // Gated to API 21 and above because setStatusBarColor only exists from that level; older
        // devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE
            // keeps the insets reported to the layout constant while system bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without this flag the window does not draw the system bar backgrounds itself, and
            // the colour set on the next line has no effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Transparent lets the splash layout show through the status bar area it now extends
            // into.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // getStringExtra returns null when the launching intent has no "option" extra; that null
        // is replaced with an empty string further down.
        StaticData.notificationOption=getIntent().getStringExtra("option");

        // Runs before the routing thread starts, so the lists are already filled when any next
        // activity is launched two seconds later.
        setCityListLogins();

        // Logs the signing certificate's key hash
        try {
            // A missing package raises NameNotFoundException, which falls to the general catch
            // below. Any failure in this block is only logged and does not stop onCreate.
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Each signing certificate is hashed separately and logged in Base64, one log line
                // per signature. Base64.DEFAULT appends a line break to the output.
                MessageDigest md = MessageDigest.getInstance("SHA");
                // A new digest for each signature keeps the hashes independent. "SHA" is the
                // standard Java name for SHA-1, so each digest is 20 bytes.
                md.update(signature.toByteArray());
                // 20 bytes encode to 28 Base64 characters: six full 3-byte groups plus one 2-byte
                // group padded with a single '='. The line break from Base64.DEFAULT follows them.
                Log.i("HASH_KEY", "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (NoSuchAlgorithmException e) {
            // Thrown by getInstance when no provider offers "SHA". The loop then stops at the
            // first signature, so no further signatures are hashed.
            Log.e("HASH_KEY", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("HASH_KEY", "printHashKey()", e);
        }


        // Only "discussion1" and "discussion2" read further extras. Any other non-empty option is
        // kept as given and leaves extraUrl, titleDiscussion and childCommentId holding whatever
        // they held before.
        if(StaticData.notificationOption!=null){
            if(!StaticData.notificationOption.equals("")){
                // For "discussion1", extra1 goes to extraUrl and extra2 to titleDiscussion; each
                // field becomes null if its extra is absent.
                if(StaticData.notificationOption.equals("discussion1")){
                    StaticData.extraUrl=getIntent().getStringExtra("extra1");
                    StaticData.titleDiscussion=getIntent().getStringExtra("extra2");

                }
                // Reads the same two extras as above, plus extra3 into childCommentId. The two
                // checks compare against different strings, so at most one of them runs.
                if(StaticData.notificationOption.equals("discussion2")){
                    StaticData.extraUrl=getIntent().getStringExtra("extra1");
                    StaticData.titleDiscussion=getIntent().getStringExtra("extra2");
                    StaticData.childCommentId=getIntent().getStringExtra("extra3");

                }
            }
        }else{
            // Normalises a missing option to an empty string, so notificationOption is non-null
            // when onCreate returns.
            StaticData.notificationOption="";
        }

        // Splash delay, then route to login, preference setup or the main page
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeps two seconds off the main thread, so the splash layout stays
                    // responsive while it is shown.
                    sleep(2000);
                } catch (Exception e) {
                    // An interrupt only prints its stack trace. The finally block still posts the
                    // routing, so an interrupted wait simply routes early.
                    e.printStackTrace();
                } finally {
                    // Routing is posted back to the main thread. There, isDestroyed, startActivity
                    // and finish run in sequence with the activity's own lifecycle callbacks
                    // rather than racing them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A splash destroyed meanwhile (e.g. rotated) leaves routing to its successor.
                            if (isDestroyed()) return;

                            // A user returned by the repository skips the account screen; a null
                            // result sends the flow to AccountActivity instead.
                            if (repository.getUser()!=null){
                                // Both values are read at routing time, not in onCreate. The test
                                // below treats null and an empty string alike, so both count as
                                // not set.
                                String boardId= TinyDB.getInstance(MainActivity.this).getString(Constants.boardId);
                                String mediam =TinyDB.getInstance(MainActivity.this).getString(Constants.mediam);
                                // Both values must be present to reach the main page. For example,
                                // boardId "3" with mediam "" fails the test and goes to
                                // PrefSettingAcitivity.
                                if(boardId!=null && !boardId.isEmpty() && mediam!=null && !mediam.isEmpty())
                                {
                                    Intent intent = new Intent(MainActivity.this, MainPage_Activity.class);
                                    startActivity(intent);
                                    // Each branch finishes this activity after starting the next,
                                    // so Back from the new screen does not return to the splash.
                                    finish();
                                }
                                else{
                                    // Reached when a user exists but boardId or mediam is null or
                                    // empty.
                                    Intent intent = new Intent(MainActivity.this, PrefSettingAcitivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            else{
                                // Taken whenever no user is returned, whatever boardId and mediam
                                // hold.
                                Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    });
                }
            }
        };
        // onCreate returns right after starting the thread, and the splash layout stays on screen
        // until the posted routing runs.
        thread.start();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, since installing needs the base context to locate
        // and load the extra dex files. Calling it here makes their classes loadable before
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Refills the shared static lists, clearing them first so that a fresh onCreate of this activity
     * (for example after a rotation or a relaunch in the same process) does not add another copy.
     * Duplicate ids are not rejected here: id 10 is used by two cities and id 91 by two cities, so
     * any lookup by id on CityListLogin returns whichever matches first.
     */
    void setCityListLogins(){
        StaticData.CityListLogin.clear();
        StaticData.CategoryListLogin.clear();
        StaticData.LevelListLogin.clear();
        // -1 is the only non-positive id in this list, which sets this first entry apart from
        // every entry added below it.
        StaticData.CityListLogin.add(new City(-1, "All Cities"));
        // The entries from Karachi to Abbottabad come first and are not in alphabetical order.
        // From Ahmadabad onward the names run alphabetically, and none of the first group
        // reappears there.
        StaticData.CityListLogin.add(new City(7, "Karachi"));
        StaticData.CityListLogin.add(new City(8, "Lahore"));
        StaticData.CityListLogin.add(new City(11, "Islamabad"));
        StaticData.CityListLogin.add(new City(10, "Peshawar"));
        StaticData.CityListLogin.add(new City(9, "Quetta"));
        StaticData.CityListLogin.add(new City(17, "Faisalabad"));
        StaticData.CityListLogin.add(new City(26, "Rawalpindi"));
        StaticData.CityListLogin.add(new City(16, "Multan"));
        StaticData.CityListLogin.add(new City(13, "Hyderabad"));
        StaticData.CityListLogin.add(new City(28, "Gujrat"));
        StaticData.CityListLogin.add(new City(27, "Sialkot"));
        StaticData.CityListLogin.add(new City(15, "Gujranwala"));
        StaticData.CityListLogin.add(new City(38, "Abbottabad"));
        StaticData.CityListLogin.add(new City(91, "Ahmadabad"));
        StaticData.CityListLogin.add(new City(92, "Ali Pur Chattha"));
        StaticData.CityListLogin.add(new City(93, "Allahabad"));
        StaticData.CityListLogin.add(new City(185, "Arifwala"));
        StaticData.CityListLogin.add(new City(77, "Askoley"));
        StaticData.CityListLogin.add(new City(94, "Attock"));
        StaticData.CityListLogin.add(new City(23, "Azad Kashmir"));
        StaticData.CityListLogin.add(new City(95, "Badin"));
        StaticData.CityListLogin.add(new City(48, "Bagh"));
        StaticData.CityListLogin.add(new City(152, "Bahadurabad"));
        StaticData.CityListLogin.add(new City(96, "Bahawalnagar"));
        StaticData.CityListLogin.add(new City(14, "Bahawalpur"));
        StaticData.CityListLogin.add(new City(97, "Balakot"));
        StaticData.CityListLogin.add(new City(98, "Balochabad"));
        StaticData.CityListLogin.add(new City(162, "Bannu"));
        StaticData.CityListLogin.add(new City(60, "Battagram"));
        StaticData.CityListLogin.add(new City(156, "Bhakkar"));
        StaticData.CityListLogin.add(new City(159, "Bhalwal"));
        StaticData.CityListLogin.add(new City(201, "Bhera"));
        StaticData.CityListLogin.add(new City(183, "Bhimber"));
        StaticData.CityListLogin.add(new City(99, "Burewala"));
        StaticData.CityListLogin.add(new City(10, "Chaghi"));
        StaticData.CityListLogin.add(new City(207, "Chaklala"));
        StaticData.CityListLogin.add(new City(161, "Chakwal"));
        StaticData.CityListLogin.add(new City(71, "Charsadda"));
        StaticData.CityListLogin.add(new City(194, "Chawinda"));
        StaticData.CityListLogin.add(new City(83, "Chicha Watni"));
        StaticData.CityListLogin.add(new City(74, "Chilas"));
        StaticData.CityListLogin.add(new City(101, "Chiniot"));
        StaticData.CityListLogin.add(new City(160, "Chishtian"));
        StaticData.CityListLogin.add(new City(62, "Chitral"));
        StaticData.CityListLogin.add(new City(102, "Dadu"));
        StaticData.CityListLogin.add(new City(104, "Daska"));
        StaticData.CityListLogin.add(new City(195, "Depalpur"));
        StaticData.CityListLogin.add(new City(105, "Dera Bughti"));
        StaticData.CityListLogin.add(new City(79, "Dera Ghazi Khan"));
        StaticData.CityListLogin.add(new City(65, "Dera Ismail Khan"));
        StaticData.CityListLogin.add(new City(187, "Fateh Jang"));
        StaticData.CityListLogin.add(new City(75, "Ghizer"));
        StaticData.CityListLogin.add(new City(106, "Ghotki"));
        StaticData.CityListLogin.add(new City(72, "Gilgit"));
        StaticData.CityListLogin.add(new City(158, "Gojra"));
        StaticData.CityListLogin.add(new City(188, "Gujar Khan"));
        StaticData.CityListLogin.add(new City(80, "Hafizabad"));
        StaticData.CityListLogin.add(new City(202, "Hala"));
        StaticData.CityListLogin.add(new City(107, "Harappa"));
        StaticData.CityListLogin.add(new City(59, "Haripur"));
        StaticData.CityListLogin.add(new City(108, "Haroonabad"));
        StaticData.CityListLogin.add(new City(109, "Hasilpur"));
        StaticData.CityListLogin.add(new City(149, "Hattar"));
        StaticData.CityListLogin.add(new City(110, "Hayatabad"));
        StaticData.CityListLogin.add(new City(165, "Hazara"));
        StaticData.CityListLogin.add(new City(111, "Jaccobabad"));
        StaticData.CityListLogin.add(new City(196, "Jalalpur Jattan"));
        StaticData.CityListLogin.add(new City(50, "Jamrud"));
        StaticData.CityListLogin.add(new City(41, "Jamshoro"));
        StaticData.CityListLogin.add(new City(51, "Jandola"));
        StaticData.CityListLogin.add(new City(112, "Jaranwala"));
        StaticData.CityListLogin.add(new City(113, "Jauharabad"));
        StaticData.CityListLogin.add(new City(81, "Jhang"));
        StaticData.CityListLogin.add(new City(82, "Jhelum"));
        StaticData.CityListLogin.add(new City(115, "Kahuta"));
        StaticData.CityListLogin.add(new City(203, "Kala Shah Kaku"));
        StaticData.CityListLogin.add(new City(197, "Kalat"));
        StaticData.CityListLogin.add(new City(91, "Kallar Syedan"));
        StaticData.CityListLogin.add(new City(117, "Kamalia"));
        StaticData.CityListLogin.add(new City(174, "Kamoke"));
        StaticData.CityListLogin.add(new City(154, "Kamra Kalan"));
        StaticData.CityListLogin.add(new City(52, "Kandhura"));
        StaticData.CityListLogin.add(new City(67, "Karak"));
        StaticData.CityListLogin.add(new City(169, "Kashmore"));
        StaticData.CityListLogin.add(new City(31, "Kasur"));
        StaticData.CityListLogin.add(new City(89, "Khairpur"));
        StaticData.CityListLogin.add(new City(118, "Khanewal"));
        StaticData.CityListLogin.add(new City(119, "Khanpur"));
        StaticData.CityListLogin.add(new City(204, "Khanspur"));
        StaticData.CityListLogin.add(new City(78, "Khaplu"));
        StaticData.CityListLogin.add(new City(120, "Kharian"));
        StaticData.CityListLogin.add(new City(29, "Khushab"));
        StaticData.CityListLogin.add(new City(40, "Khuzdar"));
        StaticData.CityListLogin.add(new City(121, "Khyber"));
        StaticData.CityListLogin.add(new City(151, "Killa Saifullah"));
        StaticData.CityListLogin.add(new City(66, "Kohat"));
        StaticData.CityListLogin.add(new City(191, "Kot Addu"));
        StaticData.CityListLogin.add(new City(47, "Kotlie"));
        StaticData.CityListLogin.add(new City(163, "Lakki Marwat"));
        StaticData.CityListLogin.add(new City(122, "Lala Musa"));
        StaticData.CityListLogin.add(new City(53, "Landi Kotal"));
        StaticData.CityListLogin.add(new City(36, "Larkana"));
        StaticData.CityListLogin.add(new City(164, "Lasbela"));
        StaticData.CityListLogin.add(new City(123, "Layyah"));
        StaticData.CityListLogin.add(new City(124, "Liaqatabad"));
        StaticData.CityListLogin.add(new City(175, "Liaqatpur"));
        StaticData.CityListLogin.add(new City(125, "Lodhran"));
        StaticData.CityListLogin.add(new City(86, "M.Bahauddin"));
        StaticData.CityListLogin.add(new City(192, "Mailsi"));
        StaticData.CityListLogin.add(new City(64, "Malakand"));
        StaticData.CityListLogin.add(new City(126, "Manga Mandi"));
        StaticData.CityListLogin.add(new City(58, "Manshera"));
        StaticData.CityListLogin.add(new City(68, "Mardan"));
        StaticData.CityListLogin.add(new City(127, "Margalla"));
        StaticData.CityListLogin.add(new City(153, "Mastung"));
        StaticData.CityListLogin.add(new City(35, "Mian Channon"));
        StaticData.CityListLogin.add(new City(84, "Mianwali"));
        StaticData.CityListLogin.add(new City(54, "Miran Shah"));
        StaticData.CityListLogin.add(new City(45, "Mirpur"));
        StaticData.CityListLogin.add(new City(128, "Muridke"));
        StaticData.CityListLogin.add(new City(85, "Murree"));
        StaticData.CityListLogin.add(new City(129, "Musa Khail"));
        StaticData.CityListLogin.add(new City(44, "Muzaffarabad"));
        StaticData.CityListLogin.add(new City(150, "Muzaffargarh"));
        StaticData.CityListLogin.add(new City(130, "Nankana Sahib"));
        StaticData.CityListLogin.add(new City(131, "Narag Mandi"));
        StaticData.CityListLogin.add(new City(132, "Narowal"));
        StaticData.CityListLogin.add(new City(200, "Naushahro Feroze"));
        StaticData.CityListLogin.add(new City(37, "Nawabshah"));
        StaticData.CityListLogin.add(new City(209, "New Heading Check"));
        StaticData.CityListLogin.add(new City(134, "Noshki"));
        StaticData.CityListLogin.add(new City(70, "Nowshera"));
        StaticData.CityListLogin.add(new City(30, "Okara"));
        StaticData.CityListLogin.add(new City(33, "Others"));
        StaticData.CityListLogin.add(new City(12, "Outside Pakistan"));
        StaticData.CityListLogin.add(new City(135, "Pak Pattan"));
        StaticData.CityListLogin.add(new City(206, "Pano Aqil"));
        StaticData.CityListLogin.add(new City(55, "Parachinar"));
        StaticData.CityListLogin.add(new City(199, "Pasrur"));
        StaticData.CityListLogin.add(new City(173, "Pattoki"));
        StaticData.CityListLogin.add(new City(189, "Phalia"));
        StaticData.CityListLogin.add(new City(179, "Pind Dadan Khan"));
        StaticData.CityListLogin.add(new City(87, "Pirmahal"));
        StaticData.CityListLogin.add(new City(136, "Quaidabad"));
        StaticData.CityListLogin.add(new City(32, "Rahim Yar Khan"));
        StaticData.CityListLogin.add(new City(137, "Raiwind"));
        StaticData.CityListLogin.add(new City(46, "Rawalakot"));
        StaticData.CityListLogin.add(new City(170, "Sadiqabad"));
        StaticData.CityListLogin.add(new City(34, "Sahiwal"));
        StaticData.CityListLogin.add(new City(186, "Sakrand"));
        StaticData.CityListLogin.add(new City(198, "Sambrial"));
        StaticData.CityListLogin.add(new City(171, "Samundri"));
        StaticData.CityListLogin.add(new City(18, "Sargodha"));
        StaticData.CityListLogin.add(new City(193, "Shahkot"));
        StaticData.CityListLogin.add(new City(176, "Shakargarh"));
        StaticData.CityListLogin.add(new City(138, "Sharaqpur"));
        StaticData.CityListLogin.add(new City(25, "Sheikhupura"));
        StaticData.CityListLogin.add(new City(208, "Sheringal"));
        StaticData.CityListLogin.add(new City(139, "Shikarpur"));
        StaticData.CityListLogin.add(new City(177, "Shorkot"));
        StaticData.CityListLogin.add(new City(140, "Sibi"));
        StaticData.CityListLogin.add(new City(73, "Skardu"));
        StaticData.CityListLogin.add(new City(43, "Sudhnuti"));
        StaticData.CityListLogin.add(new City(90, "Sukkur"));
        StaticData.CityListLogin.add(new City(69, "Swabi"));
        StaticData.CityListLogin.add(new City(63, "Swat"));
        StaticData.CityListLogin.add(new City(155, "Tandlianwala"));
        StaticData.CityListLogin.add(new City(141, "Tando Jam"));
        StaticData.CityListLogin.add(new City(205, "Tarnab Farm"));
        StaticData.CityListLogin.add(new City(42, "Taxila"));
        StaticData.CityListLogin.add(new City(142, "Thatta"));
        StaticData.CityListLogin.add(new City(88, "Toba Tek Singh"));
        StaticData.CityListLogin.add(new City(39, "Topi"));
        StaticData.CityListLogin.add(new City(56, "Torkam"));
        StaticData.CityListLogin.add(new City(157, "Turbat"));
        StaticData.CityListLogin.add(new City(148, "Uthal"));
        StaticData.CityListLogin.add(new City(143, "Vehari"));
        StaticData.CityListLogin.add(new City(24, "Wah Cantt"));
        StaticData.CityListLogin.add(new City(57, "Wana"));
        StaticData.CityListLogin.add(new City(144, "Wazirabad"));
        StaticData.CityListLogin.add(new City(178, "Yazman"));
        StaticData.CityListLogin.add(new City(145, "Zafarabad"));
        StaticData.CityListLogin.add(new City(184, "Zafarwal"));
        StaticData.CityListLogin.add(new City(146, "Zhob"));
        StaticData.CityListLogin.add(new City(147, "Ziarat"));

        // Category and level entries reuse City as a plain id and name pair. Ids are not
        // positions: Engineering & Technology is first with id 2, and ids 12, 13 and 16 do not
        // appear. The same number names different entries across the three lists: 14 is
        // Bahawalpur, Others and Matric. An id therefore identifies an entry only together with
        // the list it came from.
        StaticData.CategoryListLogin.add(new City(2, "Engineering & Technology"));
        StaticData.CategoryListLogin.add(new City(5, "Medical & Pharmacy"));
        StaticData.CategoryListLogin.add(new City(3, "Business & Management"));
        StaticData.CategoryListLogin.add(new City(1, "Art & Design"));
        StaticData.CategoryListLogin.add(new City(4, "Computer Science & IT"));
        StaticData.CategoryListLogin.add(new City(6, "Education"));
        StaticData.CategoryListLogin.add(new City(10, "Short Courses"));
        StaticData.CategoryListLogin.add(new City(8, "Social Science"));
        StaticData.CategoryListLogin.add(new City(19, "Accounting & Finance"));
        StaticData.CategoryListLogin.add(new City(7, "Religion & Ethics"));
        StaticData.CategoryListLogin.add(new City(11, "Test Preparation"));
        StaticData.CategoryListLogin.add(new City(14, "Others"));
        StaticData.CategoryListLogin.add(new City(9, "Tourism & Hospitality"));
        StaticData.CategoryListLogin.add(new City(18, "Law"));
        StaticData.CategoryListLogin.add(new City(21, "Agriculture & Veterinary"));
        StaticData.CategoryListLogin.add(new City(20, "Media Studies"));
        StaticData.CategoryListLogin.add(new City(17, "Architecture & Construction"));
        StaticData.CategoryListLogin.add(new City(15, "Applied & Pure Sciences"));
        StaticData.CategoryListLogin.add(new City(22, "Humanities"));

        // Matric is first but carries id 14, while the other levels use 3 and 5 to 9. A lookup by
        // index and a lookup by id give different entries for the same number: index 3 is
        // Bachelor, while id 3 is Intermediate.
        StaticData.LevelListLogin.add(new City(14, "Matric"));
        StaticData.LevelListLogin.add(new City(3, "Intermediate"));
        StaticData.LevelListLogin.add(new City(5, "Diploma & Certificates"));
        StaticData.LevelListLogin.add(new City(6, "Bachelor"));
        StaticData.LevelListLogin.add(new City(7, "Master"));
        StaticData.LevelListLogin.add(new City(8, "M.Phil"));
        StaticData.LevelListLogin.add(new City(9, "Ph.D"));


    }

}
