/*
 * Holds the details of one result record as public fields with plain getters that return stored
 * values as they are, null included.
 */
package com.telmero.ninthclass.dataStructures;

public class ResultDetailDs {
	public BoardDs BoardInfo;
	public boolean isLatest;
	public String Heading;
	public String OnlineLink;
	public String Status;
	public String ExpectedDate;
	public String TypeName;
	public String Year;
	public String Desc;
	public String Note;
	public String PositionHolder;
	public String ClassImage;
	public int StatusID;
	public int ClassID;


	/**
	 * Creates BoardInfo up front, so getBoardInfo returns a non-null object unless the field is
	 * reassigned. Strings start null and ints start at 0.
	 */
	public ResultDetailDs(){
		BoardInfo = new BoardDs();
	}
	public boolean getIsLatest(){
		return isLatest;
	}
	public String getHeading(){
		return Heading;
	}
	public String getExpectedDate(){
		return ExpectedDate;
	}
	public String getNote(){
		return Note;
	}
	/**
	 * Returns Desc, since no getter is named after that field.
	 */
	public String getResults(){
		return Desc;
	}
	public String getTypeName(){
		return TypeName;
	}
	public String getYear(){
		return Year;
	}

	public String getOnlineLink() {
		return OnlineLink;
	}

	public String getClassImage() {
		return ClassImage;
	}

	public String getStatus() {
		return Status;
	}

	public BoardDs getBoardInfo() {
		return BoardInfo;
	}

	public int getStatusID() {
		return StatusID;
	}

	public int getClassID() {
		return ClassID;
	}

	public String getPositionHolder() {
		return PositionHolder;
	}

}
