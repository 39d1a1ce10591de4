/*
 * Holds a year string with its groups and orders instances by the numeric value of Year.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.List;

public class YearsDM implements Comparable<YearsDM>{
    private String Year;

    private List<GroupsDM> Groups;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public List<GroupsDM> getGroups() {
        return Groups;
    }

    public void setGroups(List<GroupsDM> groups) {
        Groups = groups;
    }


    /**
     * Parses both years with Integer.parseInt, so a null or non-numeric Year throws. For example,
     * comparing 2019 against 2021 returns -1.
     */
    @Override
    public int compareTo(YearsDM comparer) {
        int relativeYear=Integer.parseInt(this.Year);
        int comparingYear=Integer.parseInt(comparer.getYear());
        return (relativeYear > comparingYear ? 1 : (relativeYear < comparingYear ? -1 : 0));
    }

}
