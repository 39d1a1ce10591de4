/*
 * Holds app-wide state in static fields shared by every caller in the process, with no
 * synchronization or reset logic here. Several lists and wrapper objects are created at class
 * load, so readers get empty objects instead of null. Fields such as userProfile, idUser,
 * nameOfUser and userCity start null until assigned.
 */
package com.telmero.ninthclass.dataStructures;

import com.telmero.ninthclass.model.User;
import com.telmero.ninthclass.retrofit.AppSettings;

import java.util.ArrayList;

public class StaticData {
	public static  User userProfile;
    public static String idUser;
    public static String notificationOption="";
    public static String childCommentId="";
    public static String titleDiscussion;
    public static WebData_ResultsDetail webData_DatesheetDetail=new WebData_ResultsDetail();
    public static  String nameOfUser;
    public static  String userEmail;
    public static  String testurl;
    public static  String extraUrl="";
    public static  String userCity;
    public static WebData_ResultsDetail webData_resultsDetailnew=new WebData_ResultsDetail();

    /**
     * Boxed Boolean that starts true; unboxing it in a condition throws NullPointerException if it
     * is ever set to null.
     */
    public static Boolean firstTimeNewsWebserviceCall = true;

    public static ArrayList<newsDataStucture> newsDataList = new ArrayList<newsDataStucture>();
    public static WebDataNew newsPage = new WebDataNew();
    /**
     * Starts at 0 and is kept beside newsDataList and newsPage.
     */
    public static int newsRow = 0;
    public static PositionHolderHtml positionHolderHtml = new PositionHolderHtml();
    public static ArrayList<City> CityListLogin = new ArrayList<City>();
    public static ArrayList<City> CategoryListLogin = new ArrayList<City>();
    public static ArrayList<City> LevelListLogin = new ArrayList<City>();
    public static boolean offlinemode =false;
    public static AppSettings appSettings = new AppSettings();
    public static WebDataNews FrontPageData2 = new WebDataNews();
    public static ArrayList<ClassStudyDs> SubjectsStudy = new ArrayList<ClassStudyDs>();
    public static ArrayList<ClassStudyDs> ChapterssStudy = new ArrayList<ClassStudyDs>();
    public static ArrayList<BooksDs> booksDs=new ArrayList<BooksDs>();
}
