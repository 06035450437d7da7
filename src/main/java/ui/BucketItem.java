package ui;

/**
 * One note: its row id, its text and its display date.
 */
public class BucketItem {

	public String id, text, date;
}
