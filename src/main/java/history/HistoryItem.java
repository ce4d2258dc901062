/*
 * Plain mutable record with public fields, read and written directly by HistoryRepository and both
 * statement adapters. The no-argument constructor leaves position at 0 and every text field null.
 */
package history;

/**
 * One saved chat, a row of table hyTB. position is the autoGenerate primary key (column id): 0 means
 * "not stored yet", and the insert then lets SQLite pick the id. title is the first question and
 * subtitle the date (dd/MM/yyyy); historyJson and viewJson are the two Gson strings of the chat.
 */
public final class HistoryItem {
    public int position;
    public String title;
    public String subtitle;
    public String historyJson;
    public String viewJson;

    public HistoryItem() {
    }
}
