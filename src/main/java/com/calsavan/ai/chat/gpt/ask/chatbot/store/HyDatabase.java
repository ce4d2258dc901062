/*
 * Declares a Room database with one accessor for the history repository.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.store;

import androidx.room.RoomDatabase;

import history.HistoryRepository;

public abstract class HyDatabase extends RoomDatabase {
    public abstract HistoryRepository getDao();
}
