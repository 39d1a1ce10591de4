/*
 * Mutable record for one study item: id, name, title, colour, image strings, a chapter url,
 * lecture video text, a video count and a chapter test number, each with its own getter and
 * setter. Nothing here ties VideoCount to LectureVideos. A caller that sets one must keep the
 * other consistent itself.
 */
package com.telmero.ninthclass.dataStructures;

public class ClassStudyDs {
    private String AppImage;

    public String getAppImage() {
        return AppImage;
    }

    public void setAppImage(String appImage) {
        AppImage = appImage;
    }

    public int getChapterTest() {
        return ChapterTest;
    }

    public void setChapterTest(int chapterTest) {
        ChapterTest = chapterTest;
    }

    /**
     * An int that reads 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int ChapterTest;

    public String getChatperUrl() {
        return ChatperUrl;
    }

    public void setChatperUrl(String chatperUrl) {
        ChatperUrl = chatperUrl;
    }

    public String getLectureVideos() {
        return LectureVideos;
    }

    public void setLectureVideos(String lectureVideos) {
        LectureVideos = lectureVideos;
    }

    public int getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(int videoCount) {
        VideoCount = videoCount;
    }

    /**
     * The field and its accessors use the spelling ChatperUrl, so any name-based lookup must use
     * that exact spelling.
     */
    private String ChatperUrl;
    private String LectureVideos;
    private int VideoCount;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    private String Url;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    private String Img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getColour() {
        return Colour;
    }

    public void setColour(String colour) {
        Colour = colour;
    }

    private String Name;
    private String Title;
    /**
     * Colour is kept as text; this class neither parses nor validates it.
     */
    private String Colour;

}
