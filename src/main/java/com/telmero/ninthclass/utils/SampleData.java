/*
 * Supplies fixed, in-memory sample data for boards. getInterBoards builds 27 BoardDs entries in a
 * set order on every call, and getClassesList returns null.
 */
package com.telmero.ninthclass.utils;

import com.telmero.ninthclass.dataStructures.BoardDs;

import java.util.ArrayList;
import java.util.List;

public class SampleData {
    /**
     * Each call creates a new ArrayList, so a caller may change its copy without affecting later
     * calls. The list order is the order of the add calls, not the order of the integer first
     * arguments: index 0 holds 1 and index 1 holds 6.
     */
    public static List<BoardDs> getInterBoards() {
        List<BoardDs> list = new ArrayList<>();
        // The first nine entries use the four-argument BoardDs constructor with an extra string
        // after the image name.
        list.add(new BoardDs(1, "Lahore Board", "636348512920352846.jpg", "http://allresults.pk/bise-lahore-board-9th-class-result.html"));
        list.add(new BoardDs(6, "Gujranwala Board", "636348516815563161.jpg", "http://allresults.pk/bise-gujranwala-board-9th-class-result.html"));
        list.add(new BoardDs(13, "Multan Board", "636348516987455218.jpg", "http://allresults.pk/bise-multan-board-9th-class-result.html"));
        list.add(new BoardDs(8, "Faisalabad Board", "636348516925574107.jpg", "http://allresults.pk/bise-faisalabad-board-9th-class-result.html"));
        list.add(new BoardDs(9, "Sargodha Board", "636348518029947792.jpg", "http://allresults.pk/bise-sargodha-board-9th-class-result.html"));
        list.add(new BoardDs(7, "Rawalpindi Board", "636348516864630523.jpg", "http://allresults.pk/bise-rawalpindi-board-9th-class-result.html"));
        list.add(new BoardDs(16, "Bahawalpur Board", "636348520348682215.jpg", "http://allresults.pk/bise-bahawalpur-board-9th-class-result.html"));
        list.add(new BoardDs(14, "DG Khan Board", "636348519430206510.jpg", "http://allresults.pk/bise-dg-khan-board-9th-class-result.html"));
        list.add(new BoardDs(45, "Sahiwal Board", "636348517441722299.jpg", "http://allresults.pk/bise-sahiwal-board-9th-class-result.html"));
        // The remaining eighteen entries use the three-argument constructor and pass no fourth
        // string.
        list.add(new BoardDs(10, "Federal Board", "636493895571153829.png"));
        list.add(new BoardDs(26, "Peshawar Board", "636348531412782741.jpg"));
        list.add(new BoardDs(27, "Swat Board", "636348532627125661.jpg"));
        list.add(new BoardDs(28, "Kohat Board", "636348531855330324.jpg"));
        list.add(new BoardDs(29, "Malakand Board", "636348533194369529.jpg"));
        list.add(new BoardDs(30, "Abbottabad Board", "636348533655040349.jpg"));
        list.add(new BoardDs(31, "Bannu Board", "636348534192281144.jpg"));
        list.add(new BoardDs(32, "Mardan Board", "636348537555134744.jpg"));
        list.add(new BoardDs(33, "DI Khan Board", "636348534921910451.jpg"));
        list.add(new BoardDs(12, "Karachi Board", "636348518868903438.jpg"));
        list.add(new BoardDs(21, "Sukkur Board", "636348529383245458.jpg"));
        list.add(new BoardDs(23, "Hyderabad Board", "636348530363769381.jpg"));
        list.add(new BoardDs(20, "Larkana Board", "636348528187502579.jpg"));
        list.add(new BoardDs(52, "Mirpurkhas Board", "636348543073707893.jpg"));
        list.add(new BoardDs(34, "Aga Khan Board", "636348535463246940.jpg"));
        list.add(new BoardDs(18, "Quetta Board", "636348527387110831.jpg"));
        list.add(new BoardDs(35, "AJK Board", "636348536257734883.jpg"));
        list.add(new BoardDs(53, "Allama Iqbal Open University", "636348543474216319.jpg"));
        return list;
    }

    /**
     * Every call returns null with static type Object, so a caller must check for null before
     * using the result.
     */
    public static Object getClassesList() {
        return null;
    }
}
