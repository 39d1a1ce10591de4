/*
 * Holds one study item with public fields and null-safe getters. Each String getter replaces a
 * null field with an empty string and stores it back, so later direct field reads also see the
 * empty string. The constructors set only some fields, and the rest stay null until they are read
 * or assigned.
 */
package com.telmero.ninthclass.dataStructures;

public class RecordStudy {


	public int id;
	public String Name;
	public String Img;
	public String imgBig;
	public String Url;
	public String date;
	public String extra;
	public String FilePath;
	public String EmbedCode;
	/**
	 * Leaves every field at its default: id is 0 and all strings are null.
	 */
	public RecordStudy(){

	}
	public RecordStudy(int ID, String name, String img) {
		id =ID;
		Name=name;
		Img=img;
	}
	public RecordStudy(int ID,String name,String img,String imgBig,String url){
		id =ID;
		Name=name;
		this.Img=img;
		this.imgBig=imgBig;
		Url=url;
	}

	public String getName() {
		if(Name ==null){
			Name ="";
		}
		return Name;
	}

	public String getImg() {
		if(Img ==null){
			Img ="";
		}
		return Img;
	}

	public String getImgBig() {
		if(imgBig ==null){
			imgBig ="";
		}
		return imgBig;
	}

	public String getUrl() {
		if(Url ==null){
			Url ="";
		}
		return Url;
	}
	public String getDate() {
		if(date ==null){
			date ="";
		}
		return date;
	}
	public String getExtra() {
		if(extra ==null){
			extra ="";
		}
		return extra;
	}

	public int getId(){
		return id;
	}

	public String getFilePath() {
		if(FilePath ==null){
			FilePath ="";
		}
		return FilePath;
	}

	public String getEmbedCode() {
		if(EmbedCode ==null){
			EmbedCode ="";
		}
		return EmbedCode;
	}
}
