/*
 * Stores and loads CloudNotification objects in the SQLite table notifications through one
 * RoomDatabase. Each write method opens a transaction, runs its statements, marks the transaction
 * successful and ends it in a finally block, so a thrown exception leaves the table as it was.
 * Each read method runs a SELECT ordered by timestamp descending and turns every row back into a
 * CloudNotification, rebuilding the nested Grouping and Metadata Content objects from flattened
 * column groups. The objectAri, timestamp, avatars and metadata map pass through one shared
 * NotificationsTypeConverters instance. The 21 columns bound by the insert and update adapters
 * must stay in step with the column names read back from the cursor.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Content;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Grouping;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Metadata;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationAvatar;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.converters.NotificationsTypeConverters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements the abstract NotificationsDao against a single RoomDatabase. Every field is final and
 * set once in the constructor. Apart from the pooled shared statements, the instance keeps no
 * state between calls, so the same object serves every caller.
 */
@SuppressWarnings("unchecked")
public final class NotificationsDao_Impl extends NotificationsDao {
   /**
    * Database that every statement is compiled against and every transaction is opened on. The
    * adapters and shared statements below are built over this same instance, so they all join
    * whatever transaction is open on it.
    */
   private final RoomDatabase __db;

   /**
    * Holds the INSERT OR REPLACE statement and binds one CloudNotification into its 21
    * placeholders per row. insertAll feeds whole lists through it.
    */
   private final EntityInsertionAdapter<CloudNotification> __insertionAdapterOfCloudNotification;

   /**
    * One converters instance reused by both adapters and by every read path. A value written by a
    * to-string or to-long method here is read back by the matching from-string or from-timestamp
    * method on this same object.
    */
   private final NotificationsTypeConverters __notificationsTypeConverters = new NotificationsTypeConverters();

   /**
    * Deletes rows matched only on the entity's id. Every other field of the passed object is
    * ignored by its bind.
    */
   private final EntityDeletionOrUpdateAdapter<CloudNotification> __deletionAdapterOfCloudNotification;

   /**
    * Rewrites all 21 columns of the row whose id equals the entity's id. The id is bound twice,
    * once as the new value and once as the WHERE key.
    */
   private final EntityDeletionOrUpdateAdapter<CloudNotification> __updateAdapterOfCloudNotification;

   /**
    * Reusable compiled statement that clears the table. acquire hands out the cached statement and
    * release must follow, so that later callers can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   /**
    * Parameterised delete of a single id, with its one placeholder at index 1.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;

   /**
    * Deletes every notification whose grouping_obj_id equals the bound value. Rows stored without
    * a Grouping hold NULL in that column, and NULL never compares equal, so those rows never
    * match.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

   /**
    * Only wires the adapters and shared statements to the given database. Each one supplies its
    * SQL through createQuery, and no SQL runs in this constructor.
    */
   public NotificationsDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCloudNotification = new EntityInsertionAdapter<CloudNotification>(__db) {
         @Override
         protected String createQuery() {
            // The column order here fixes the placeholder indexes used by bind: id is 1, timestamp
            // 7, isRead 8, direct 9, avatars 10, creationTimeMillis 11, the six grouping columns
            // 12 to 17, metadata_data 18 and the metadata content columns 19 to 21.
            return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`template`,`objectAri`,`objectId`,`eventType`,`timestamp`,`isRead`,`direct`,`avatars`,`creationTimeMillis`,`grouping_content_id`,`grouping_content_title`,`grouping_content_url`,`grouping_obj_id`,`grouping_obj_title`,`grouping_obj_url`,`metadata_data`,`metadata_content_id`,`metadata_content_title`,`metadata_content_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final CloudNotification value) {
            stmt.bindString(1, value.getId());
            stmt.bindString(2, value.getTitle());
            stmt.bindString(3, value.getTemplate());
            // objectAri is stored as the string the converter returns, and it is read back through
            // stringToAri.
            stmt.bindString(4, __notificationsTypeConverters.AriToString(value.getObjectAri()));
            stmt.bindString(5, value.getObjectId());
            stmt.bindString(6, value.getEventType());
            // The Date is stored as a long produced by dateToTimestamp. The read paths turn that
            // long back into a Date with fromTimestamp on the same converters instance.
            stmt.bindLong(7, __notificationsTypeConverters.dateToTimestamp(value.getTimestamp()));
            // Booleans are stored as 1 or 0. The read paths treat any non-zero integer as true, so
            // a stored 2 would also come back as read.
            final int _tmp = value.isRead() ? 1 : 0;
            stmt.bindLong(8, _tmp);
            final int _tmp_1 = value.getDirect() ? 1 : 0;
            stmt.bindLong(9, _tmp_1);
            // The whole avatar list is flattened into the single avatars column.
            // fromStringToListOfAvatars restores it on read.
            stmt.bindString(10, __notificationsTypeConverters.fromListOfAvatarsToString(value.getAvatars()));
            // creationTimeMillis is stored as a raw long, with no converter involved.
            stmt.bindLong(11, value.getCreationTimeMillis());
            final Grouping _tmpGrouping = value.getGrouping();
            // A null Grouping writes NULL into all six grouping columns. A non-null Grouping must
            // carry a non-null container and obj, because both are dereferenced here without a
            // check.
            if (_tmpGrouping != null) {
              final Content _tmpGrouping_Container = _tmpGrouping.getContainer();
              stmt.bindString(12, _tmpGrouping_Container.getId());
              stmt.bindString(13, _tmpGrouping_Container.getTitle());
              stmt.bindString(14, _tmpGrouping_Container.getUrl());
              final Content _tmpGrouping_Obj = _tmpGrouping.getObj();
              stmt.bindString(15, _tmpGrouping_Obj.getId());
              stmt.bindString(16, _tmpGrouping_Obj.getTitle());
              stmt.bindString(17, _tmpGrouping_Obj.getUrl());
            } else {
              stmt.bindNull(12);
              stmt.bindNull(13);
              stmt.bindNull(14);
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
            // Metadata itself must be non-null, since getData is called on it directly. The data
            // map is always written, and only the Metadata's Content part may be absent.
            final Metadata _tmpMetadata = value.getMetadata();
            stmt.bindString(18, __notificationsTypeConverters.fromMapOfStringsAndJsonObjectsToString(_tmpMetadata.getData()));
            final Content _tmpMetadata_Content = _tmpMetadata.getContent();
            // A null Metadata Content writes NULL into columns 19 to 21. The read paths turn those
            // three NULLs back into a null Content.
            if (_tmpMetadata_Content != null) {
              stmt.bindString(19, _tmpMetadata_Content.getId());
              stmt.bindString(20, _tmpMetadata_Content.getTitle());
              stmt.bindString(21, _tmpMetadata_Content.getUrl());
            } else {
              stmt.bindNull(19);
              stmt.bindNull(20);
              stmt.bindNull(21);
            }
         }
      };
      this.__deletionAdapterOfCloudNotification = new EntityDeletionOrUpdateAdapter<CloudNotification>(__db) {
         @Override
         protected String createQuery() {
            // Matches on id only. When no row has that id, nothing is deleted and no error is
            // raised.
            return "DELETE FROM `notifications` WHERE `id` = ?";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final CloudNotification value) {
            // Only the id is bound, so a passed object whose other fields differ from the stored
            // row still removes that row.
            stmt.bindString(1, value.getId());
         }
      };
      this.__updateAdapterOfCloudNotification = new EntityDeletionOrUpdateAdapter<CloudNotification>(__db) {
        @Override
        protected String createQuery() {
          // OR ABORT makes a constraint violation abort the current statement and throw. That
          // exception unwinds updateAll before setTransactionSuccessful, so the whole batch is
          // rolled back.
          return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`template` = ?,`objectAri` = ?,`objectId` = ?,`eventType` = ?,`timestamp` = ?,`isRead` = ?,`direct` = ?,`avatars` = ?,`creationTimeMillis` = ?,`grouping_content_id` = ?,`grouping_content_title` = ?,`grouping_content_url` = ?,`grouping_obj_id` = ?,`grouping_obj_title` = ?,`grouping_obj_url` = ?,`metadata_data` = ?,`metadata_content_id` = ?,`metadata_content_title` = ?,`metadata_content_url` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(final SupportSQLiteStatement stmt, final CloudNotification value) {
              // Indexes 1 to 21 mirror the insertion adapter's binding. Changing the column list
              // on one side without the other would store values under the wrong column names.
              stmt.bindString(1, value.getId());
              stmt.bindString(2, value.getTitle());
              stmt.bindString(3, value.getTemplate());
              stmt.bindString(4, __notificationsTypeConverters.AriToString(value.getObjectAri()));
              stmt.bindString(5, value.getObjectId());
              stmt.bindString(6, value.getEventType());
              stmt.bindLong(7, __notificationsTypeConverters.dateToTimestamp(value.getTimestamp()));
              final int _tmp = value.isRead() ? 1 : 0;
              stmt.bindLong(8, _tmp);
              final int _tmp_1 = value.getDirect() ? 1 : 0;
              stmt.bindLong(9, _tmp_1);
              stmt.bindString(10, __notificationsTypeConverters.fromListOfAvatarsToString(value.getAvatars()));
              stmt.bindLong(11, value.getCreationTimeMillis());
              final Grouping _tmpGrouping = value.getGrouping();
              if (_tmpGrouping != null) {
                final Content _tmpGrouping_Container = _tmpGrouping.getContainer();
                stmt.bindString(12, _tmpGrouping_Container.getId());
                stmt.bindString(13, _tmpGrouping_Container.getTitle());
                stmt.bindString(14, _tmpGrouping_Container.getUrl());
                final Content _tmpGrouping_Obj = _tmpGrouping.getObj();
                stmt.bindString(15, _tmpGrouping_Obj.getId());
                stmt.bindString(16, _tmpGrouping_Obj.getTitle());
                stmt.bindString(17, _tmpGrouping_Obj.getUrl());
              } else {
                stmt.bindNull(12);
                stmt.bindNull(13);
                stmt.bindNull(14);
                stmt.bindNull(15);
                stmt.bindNull(16);
                stmt.bindNull(17);
              }
              final Metadata _tmpMetadata = value.getMetadata();
              stmt.bindString(18, __notificationsTypeConverters.fromMapOfStringsAndJsonObjectsToString(_tmpMetadata.getData()));
              final Content _tmpMetadata_Content = _tmpMetadata.getContent();
              if (_tmpMetadata_Content != null) {
                stmt.bindString(19, _tmpMetadata_Content.getId());
                stmt.bindString(20, _tmpMetadata_Content.getTitle());
                stmt.bindString(21, _tmpMetadata_Content.getUrl());
              } else {
                stmt.bindNull(19);
                stmt.bindNull(20);
                stmt.bindNull(21);
              }
              // Index 22 is the WHERE key, so the row is found by the same id it is rewritten
              // with. An entity whose id has no stored row updates nothing and raises no error.
              stmt.bindString(22, value.getId());
            }
        };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
            // There is no WHERE clause, so every row in the table is removed.
            final String _query = "DELETE from notifications";
            return _query;
        }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // A single id is bound at index 1 before the statement runs.
            final String _query = "DELETE from notifications where id = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
           // Compares grouping_obj_id for equality with the single bound value.
           final String _query = "DELETE from notifications where grouping_obj_id = ?";
           return _query;
         }
      };
   }

   @Override
   public void insertAll(final List<CloudNotification> _data) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Elements are written in list order. When a later element conflicts on a unique key with
         // an earlier one or with a stored row, REPLACE keeps the later values. For example, two
         // items with the same id leave only the second.
         __insertionAdapterOfCloudNotification.insert(_data);
         // Marking the transaction successful before endTransaction is what commits it. An
         // exception skips this line, and endTransaction then rolls back.
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void updateAll(final List<CloudNotification> notifications) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __updateAdapterOfCloudNotification.handleMultiple(notifications);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void replaceAll(final List<CloudNotification> cloudNotifications) {
      // Wraps the base class implementation in a transaction, so its steps commit together or not
      // at all.
      __db.beginTransaction();
      try {
         // Any of this class's write methods called from here begins a nested transaction. Android
         // joins a nested transaction to the outer one, so nothing commits before the
         // endTransaction below.
         super.replaceAll(cloudNotifications);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
         __db.beginTransaction();
         try {
            // Returns the number of rows removed, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   @Override
   public void deleteByGroupId(final String groupId) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
      // Index 1 is the only placeholder in the shared delete query.
      int _argIndex = 1;
      _stmt.bindString(_argIndex, groupId);
      try {
         __db.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteByGroupId.release(_stmt);
      }
   }

   @Override
   public List<CloudNotification> getAll() {
      final String _sql = "SELECT * from notifications ORDER BY timestamp DESC";
      // Borrows a pooled query object with zero bind arguments. It is returned to the pool in the
      // finally block, after the cursor is closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // The false and null arguments mean the cursor is not copied and no cancellation signal is
      // attached.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Columns are looked up by name once per query, not once per row. getColumnIndexOrThrow
         // throws when a name is missing, so renaming a column without updating these strings
         // fails at read time.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
         final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
         final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
         final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
         final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
         final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
         final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
         final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
         final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
         final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
         final int _cursorIndexOfContainerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
         final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
         final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
         final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
         final int _cursorIndexOfMetadataData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
         final int _cursorIndexOfMetadataContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
         final int _cursorIndexOfMetadataContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
         final int _cursorIndexOfMetadataContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
         // The list is presized to the cursor's row count, because exactly one item is added per
         // row.
         final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
         while (_cursor.moveToNext()) {
           final String _tmpId;
           _tmpId = _cursor.getString(_cursorIndexOfId);
           final String _tmpTitle;
           _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
           final String _tmpTemplate;
           _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
           final Ari _tmpObjectAri;
           final String _tmp;
           _tmp = _cursor.getString(_cursorIndexOfObjectAri);
           // The stored string goes back through the same converters instance that produced it in
           // bind.
           _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
           final String _tmpObjectId;
           _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
           final String _tmpEventType;
           _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
           final Date _tmpTimestamp;
           final long _tmp_1;
           _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
           // The stored long is converted back into a Date; bind produced that long with
           // dateToTimestamp.
           _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
           final boolean _tmpRead;
           final int _tmp_2;
           _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
           // Any non-zero integer reads as true, matching the 1 or 0 written by bind.
           _tmpRead = _tmp_2 != 0;
           final boolean _tmpDirect;
           final int _tmp_3;
           _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
           _tmpDirect = _tmp_3 != 0;
           final ArrayList<NotificationAvatar> _tmpAvatars;
           final String _tmp_4;
           _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
           // The single avatars string is expanded back into an ArrayList.
           _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
           final Grouping _tmpGrouping;
           // A Grouping is rebuilt only when at least one of its six columns is non-NULL. For
           // example, a row with only grouping_obj_id set still yields a Grouping, whose container
           // has a null id, title and url.
           if (_cursor.isNull(_cursorIndexOfContainerId) && _cursor.isNull(_cursorIndexOfContainerTitle) && _cursor.isNull(_cursorIndexOfContainerUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
             _tmpGrouping = null;
           } else {
             final Content _tmpContainer;
             final String _tmpId_1;
             _tmpId_1 = _cursor.getString(_cursorIndexOfContainerId);
             final String _tmpTitle_1;
             _tmpTitle_1 = _cursor.getString(_cursorIndexOfContainerTitle);
             final String _tmpUrl;
             _tmpUrl = _cursor.getString(_cursorIndexOfContainerUrl);
             // The container Content is built from the three grouping_content columns, whose
             // values may be null individually.
             _tmpContainer = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
             final Content _tmpObj;
             final String _tmpId_2;
             _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
             final String _tmpTitle_2;
             _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
             final String _tmpUrl_1;
             _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
             _tmpObj = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
             // Container and obj are always built together, mirroring bind, which writes both or
             // neither.
             _tmpGrouping = new Grouping(_tmpContainer,_tmpObj);
           }
           final Metadata _tmpMetadata;
           final HashMap<String, JSONObject> _tmpData;
           final String _tmp_5;
           _tmp_5 = _cursor.getString(_cursorIndexOfMetadataData);
           // The metadata map is always read. It has no null branch, because bind always writes
           // metadata_data.
           _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
           final Content _tmpContent;
           // Same rule as the Grouping, over three columns: the metadata Content is null only when
           // all of metadata_content_id, title and url are NULL.
           if (_cursor.isNull(_cursorIndexOfMetadataContentId) && _cursor.isNull(_cursorIndexOfMetadataContentTitle) && _cursor.isNull(_cursorIndexOfMetadataContentUrl)) {
             _tmpContent = null;
           } else {
             final String _tmpId_3;
             _tmpId_3 = _cursor.getString(_cursorIndexOfMetadataContentId);
             final String _tmpTitle_3;
             _tmpTitle_3 = _cursor.getString(_cursorIndexOfMetadataContentTitle);
             final String _tmpUrl_2;
             _tmpUrl_2 = _cursor.getString(_cursorIndexOfMetadataContentUrl);
             _tmpContent = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
           }
           // Metadata is always constructed, even when its Content is null, because only the
           // Content part can be absent.
           _tmpMetadata = new Metadata(_tmpContent,_tmpData);
           final CloudNotification _item;
           // creationTimeMillis is not a constructor argument, so it is set afterwards from its
           // own column.
           _item = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
           _item.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
           _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public LiveData<List<CloudNotification>> getAllLive() {
      final String _sql = "SELECT * from notifications ORDER BY timestamp DESC";
      // This one query object is shared by every rerun of the callable below. It is released only
      // in the callable's finalize, not after each run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Observing only the notifications table means changes to other tables do not trigger a
      // reload. The false argument means the query does not run inside a transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false, new Callable<List<CloudNotification>>() {
         @Override
         public List<CloudNotification> call() throws Exception {
            // Each rerun opens a new cursor over the same borrowed query object.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
              final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
              final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
              final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
              final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
              final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
              final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
              final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
              final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
              final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
              final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
              final int _cursorIndexOfContainerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
              final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
              final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
              final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
              final int _cursorIndexOfMetadataData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
              final int _cursorIndexOfMetadataContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
              final int _cursorIndexOfMetadataContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
              final int _cursorIndexOfMetadataContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
              // The row mapping from here on matches getAll field for field, so a schema change
              // must be applied to every read method.
              final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                 final String _tmpId;
                 _tmpId = _cursor.getString(_cursorIndexOfId);
                 final String _tmpTitle;
                 _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                 final String _tmpTemplate;
                 _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                 final Ari _tmpObjectAri;
                 final String _tmp;
                 _tmp = _cursor.getString(_cursorIndexOfObjectAri);
                 _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
                 final String _tmpObjectId;
                 _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                 final String _tmpEventType;
                 _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                 final Date _tmpTimestamp;
                 final long _tmp_1;
                 _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                 _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
                 final boolean _tmpRead;
                 final int _tmp_2;
                 _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
                 _tmpRead = _tmp_2 != 0;
                 final boolean _tmpDirect;
                 final int _tmp_3;
                 _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
                 _tmpDirect = _tmp_3 != 0;
                 final ArrayList<NotificationAvatar> _tmpAvatars;
                 final String _tmp_4;
                 _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
                 _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
                 final Grouping _tmpGrouping;
                 // A Grouping is built when any one of the six grouping columns is non-NULL, as in
                 // getAll.
                 if (_cursor.isNull(_cursorIndexOfContainerId) && _cursor.isNull(_cursorIndexOfContainerTitle) && _cursor.isNull(_cursorIndexOfContainerUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                   _tmpGrouping = null;
                 } else {
                   final Content _tmpContainer;
                   final String _tmpId_1;
                   _tmpId_1 = _cursor.getString(_cursorIndexOfContainerId);
                   final String _tmpTitle_1;
                   _tmpTitle_1 = _cursor.getString(_cursorIndexOfContainerTitle);
                   final String _tmpUrl;
                   _tmpUrl = _cursor.getString(_cursorIndexOfContainerUrl);
                   _tmpContainer = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
                   final Content _tmpObj;
                   final String _tmpId_2;
                   _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
                   final String _tmpTitle_2;
                   _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
                   final String _tmpUrl_1;
                   _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
                   _tmpObj = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
                   _tmpGrouping = new Grouping(_tmpContainer,_tmpObj);
                 }
                 final Metadata _tmpMetadata;
                 final HashMap<String, JSONObject> _tmpData;
                 final String _tmp_5;
                 _tmp_5 = _cursor.getString(_cursorIndexOfMetadataData);
                 _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
                 final Content _tmpContent;
                 if (_cursor.isNull(_cursorIndexOfMetadataContentId) && _cursor.isNull(_cursorIndexOfMetadataContentTitle) && _cursor.isNull(_cursorIndexOfMetadataContentUrl)) {
                   _tmpContent = null;
                 } else {
                   final String _tmpId_3;
                   _tmpId_3 = _cursor.getString(_cursorIndexOfMetadataContentId);
                   final String _tmpTitle_3;
                   _tmpTitle_3 = _cursor.getString(_cursorIndexOfMetadataContentTitle);
                   final String _tmpUrl_2;
                   _tmpUrl_2 = _cursor.getString(_cursorIndexOfMetadataContentUrl);
                   _tmpContent = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
                 }
                 _tmpMetadata = new Metadata(_tmpContent,_tmpData);
                 final CloudNotification _item;
                 _item = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
                 // The value comes from its own column and is set after construction, as in
                 // getAll.
                 _item.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
                 _result.add(_item);
              }
              return _result;
            } finally {
              // Only the cursor is closed, because the query object must survive for the next
              // rerun.
              _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flowable<List<CloudNotification>> getAllFlowable() {
      final String _sql = "SELECT * from notifications ORDER BY timestamp DESC";
      // As in getAllLive, one query object serves every emission and is released in finalize.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The false argument means the callable does not run inside a transaction, and the table
      // array limits which changes cause a new emission.
      return RxRoom.createFlowable(__db, false, new String[]{"notifications"}, new Callable<List<CloudNotification>>() {
         @Override
         public List<CloudNotification> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
              final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
              final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
              final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
              final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
              final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
              final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
              final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
              final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
              final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
              final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
              final int _cursorIndexOfContainerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
              final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
              final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
              final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
              final int _cursorIndexOfMetadataData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
              final int _cursorIndexOfMetadataContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
              final int _cursorIndexOfMetadataContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
              final int _cursorIndexOfMetadataContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
              // The list is presized to the row count, and a fresh list is built for every
              // emission.
              final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                 final String _tmpId;
                 _tmpId = _cursor.getString(_cursorIndexOfId);
                 final String _tmpTitle;
                 _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                 final String _tmpTemplate;
                 _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                 final Ari _tmpObjectAri;
                 final String _tmp;
                 _tmp = _cursor.getString(_cursorIndexOfObjectAri);
                 _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
                 final String _tmpObjectId;
                 _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                 final String _tmpEventType;
                 _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                 final Date _tmpTimestamp;
                 final long _tmp_1;
                 _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                 _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
                 final boolean _tmpRead;
                 final int _tmp_2;
                 _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
                 _tmpRead = _tmp_2 != 0;
                 final boolean _tmpDirect;
                 final int _tmp_3;
                 _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
                 _tmpDirect = _tmp_3 != 0;
                 final ArrayList<NotificationAvatar> _tmpAvatars;
                 final String _tmp_4;
                 _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
                 _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
                 final Grouping _tmpGrouping;
                 // A null Grouping comes back only when all six grouping columns are NULL, as in
                 // the other read methods.
                 if (_cursor.isNull(_cursorIndexOfContainerId) && _cursor.isNull(_cursorIndexOfContainerTitle) && _cursor.isNull(_cursorIndexOfContainerUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
                   _tmpGrouping = null;
                 } else {
                   final Content _tmpContainer;
                   final String _tmpId_1;
                   _tmpId_1 = _cursor.getString(_cursorIndexOfContainerId);
                   final String _tmpTitle_1;
                   _tmpTitle_1 = _cursor.getString(_cursorIndexOfContainerTitle);
                   final String _tmpUrl;
                   _tmpUrl = _cursor.getString(_cursorIndexOfContainerUrl);
                   _tmpContainer = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
                   final Content _tmpObj;
                   final String _tmpId_2;
                   _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
                   final String _tmpTitle_2;
                   _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
                   final String _tmpUrl_1;
                   _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
                   _tmpObj = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
                   _tmpGrouping = new Grouping(_tmpContainer,_tmpObj);
                 }
                 final Metadata _tmpMetadata;
                 final HashMap<String, JSONObject> _tmpData;
                 final String _tmp_5;
                 _tmp_5 = _cursor.getString(_cursorIndexOfMetadataData);
                 _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
                 final Content _tmpContent;
                 // The metadata Content is null only when all three of its columns are NULL.
                 if (_cursor.isNull(_cursorIndexOfMetadataContentId) && _cursor.isNull(_cursorIndexOfMetadataContentTitle) && _cursor.isNull(_cursorIndexOfMetadataContentUrl)) {
                   _tmpContent = null;
                 } else {
                   final String _tmpId_3;
                   _tmpId_3 = _cursor.getString(_cursorIndexOfMetadataContentId);
                   final String _tmpTitle_3;
                   _tmpTitle_3 = _cursor.getString(_cursorIndexOfMetadataContentTitle);
                   final String _tmpUrl_2;
                   _tmpUrl_2 = _cursor.getString(_cursorIndexOfMetadataContentUrl);
                   _tmpContent = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
                 }
                 _tmpMetadata = new Metadata(_tmpContent,_tmpData);
                 final CloudNotification _item;
                 _item = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
                 // creationTimeMillis is restored after construction, because the constructor does
                 // not take it.
                 _item.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
                 _result.add(_item);
              }
              return _result;
            } finally {
              // The cursor is closed after every emission, while the query object stays alive for
              // the next one.
              _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public List<CloudNotification> getByIds(final List<String> ids) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * from notifications WHERE id IN(");
      final int _inputSize = ids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" ORDER BY timestamp DESC");
      final String _sql = _stringBuilder.toString();
      // The pooled query is sized to exactly the number of ids, since there are no other
      // arguments.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Ids are bound in list order, starting at index 1.
      for (String _item : ids) {
        _statement.bindString(_argIndex, _item);
        _argIndex ++;
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
         final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
         final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
         final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
         final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
         final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
         final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
         final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
         final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
         final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
         final int _cursorIndexOfContainerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
         final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
         final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
         final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
         final int _cursorIndexOfMetadataData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
         final int _cursorIndexOfMetadataContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
         final int _cursorIndexOfMetadataContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
         final int _cursorIndexOfMetadataContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
         // The result follows timestamp order, not the order of ids. Ids with no row are simply
         // absent, and a duplicated id still yields its row only once, because IN only tests
         // membership.
         final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
         while (_cursor.moveToNext()) {
           final String _tmpId;
           _tmpId = _cursor.getString(_cursorIndexOfId);
           final String _tmpTitle;
           _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
           final String _tmpTemplate;
           _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
           final Ari _tmpObjectAri;
           final String _tmp;
           _tmp = _cursor.getString(_cursorIndexOfObjectAri);
           _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
           final String _tmpObjectId;
           _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
           final String _tmpEventType;
           _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
           final Date _tmpTimestamp;
           final long _tmp_1;
           _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
           _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
           final boolean _tmpRead;
           final int _tmp_2;
           _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
           _tmpRead = _tmp_2 != 0;
           final boolean _tmpDirect;
           final int _tmp_3;
           _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
           _tmpDirect = _tmp_3 != 0;
           final ArrayList<NotificationAvatar> _tmpAvatars;
           final String _tmp_4;
           _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
           _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
           final Grouping _tmpGrouping;
           // The Grouping is null only when every one of its six columns is NULL.
           if (_cursor.isNull(_cursorIndexOfContainerId) && _cursor.isNull(_cursorIndexOfContainerTitle) && _cursor.isNull(_cursorIndexOfContainerUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
             _tmpGrouping = null;
           } else {
             final Content _tmpContainer;
             final String _tmpId_1;
             _tmpId_1 = _cursor.getString(_cursorIndexOfContainerId);
             final String _tmpTitle_1;
             _tmpTitle_1 = _cursor.getString(_cursorIndexOfContainerTitle);
             final String _tmpUrl;
             _tmpUrl = _cursor.getString(_cursorIndexOfContainerUrl);
             _tmpContainer = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
             final Content _tmpObj;
             final String _tmpId_2;
             _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
             final String _tmpTitle_2;
             _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
             final String _tmpUrl_1;
             _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
             _tmpObj = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
             _tmpGrouping = new Grouping(_tmpContainer,_tmpObj);
           }
           final Metadata _tmpMetadata;
           final HashMap<String, JSONObject> _tmpData;
           final String _tmp_5;
           _tmp_5 = _cursor.getString(_cursorIndexOfMetadataData);
           _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
           final Content _tmpContent;
           // A null Content results only when all three metadata_content columns are NULL.
           if (_cursor.isNull(_cursorIndexOfMetadataContentId) && _cursor.isNull(_cursorIndexOfMetadataContentTitle) && _cursor.isNull(_cursorIndexOfMetadataContentUrl)) {
             _tmpContent = null;
           } else {
             final String _tmpId_3;
             _tmpId_3 = _cursor.getString(_cursorIndexOfMetadataContentId);
             final String _tmpTitle_3;
             _tmpTitle_3 = _cursor.getString(_cursorIndexOfMetadataContentTitle);
             final String _tmpUrl_2;
             _tmpUrl_2 = _cursor.getString(_cursorIndexOfMetadataContentUrl);
             _tmpContent = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
           }
           _tmpMetadata = new Metadata(_tmpContent,_tmpData);
           // Uses the name _item_1 because _item is already taken by the loop variable of the
           // binding loop above.
           final CloudNotification _item_1;
           _item_1 = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
           _item_1.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
           _result.add(_item_1);
         }
         return _result;
      } finally {
         _cursor.close();
         // The pooled query is released here, after the cursor is closed, even when mapping
         // throws.
         _statement.release();
      }
   }

   @Override
   public List<CloudNotification> getByGroupId(final String groupId) {
      final String _sql = "SELECT * from notifications where grouping_obj_id = ? ORDER BY timestamp DESC";
      // The query is borrowed with exactly one bind argument, matching the single placeholder.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, groupId);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
         final int _cursorIndexOfObjectAri = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAri");
         final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
         final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
         final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
         final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
         final int _cursorIndexOfAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
         final int _cursorIndexOfCreationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeMillis");
         final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_id");
         final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_title");
         final int _cursorIndexOfContainerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_content_url");
         final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_id");
         final int _cursorIndexOfObjTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_title");
         final int _cursorIndexOfObjUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_obj_url");
         final int _cursorIndexOfMetadataData = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_data");
         final int _cursorIndexOfMetadataContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_id");
         final int _cursorIndexOfMetadataContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_title");
         final int _cursorIndexOfMetadataContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_content_url");
         final List<CloudNotification> _result = new ArrayList<CloudNotification>(_cursor.getCount());
         while (_cursor.moveToNext()) {
           final String _tmpId;
           _tmpId = _cursor.getString(_cursorIndexOfId);
           final String _tmpTitle;
           _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
           final String _tmpTemplate;
           _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
           final Ari _tmpObjectAri;
           final String _tmp;
           _tmp = _cursor.getString(_cursorIndexOfObjectAri);
           _tmpObjectAri = __notificationsTypeConverters.stringToAri(_tmp);
           final String _tmpObjectId;
           _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
           final String _tmpEventType;
           _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
           final Date _tmpTimestamp;
           final long _tmp_1;
           _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
           _tmpTimestamp = __notificationsTypeConverters.fromTimestamp(_tmp_1);
           final boolean _tmpRead;
           final int _tmp_2;
           _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
           _tmpRead = _tmp_2 != 0;
           final boolean _tmpDirect;
           final int _tmp_3;
           _tmp_3 = _cursor.getInt(_cursorIndexOfDirect);
           _tmpDirect = _tmp_3 != 0;
           final ArrayList<NotificationAvatar> _tmpAvatars;
           final String _tmp_4;
           _tmp_4 = _cursor.getString(_cursorIndexOfAvatars);
           _tmpAvatars = __notificationsTypeConverters.fromStringToListOfAvatars(_tmp_4);
           final Grouping _tmpGrouping;
           // A Grouping is rebuilt only when at least one of its six columns is non-NULL.
           if (_cursor.isNull(_cursorIndexOfContainerId) && _cursor.isNull(_cursorIndexOfContainerTitle) && _cursor.isNull(_cursorIndexOfContainerUrl) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjTitle) && _cursor.isNull(_cursorIndexOfObjUrl)) {
             _tmpGrouping = null;
           } else {
             final Content _tmpContainer;
             final String _tmpId_1;
             _tmpId_1 = _cursor.getString(_cursorIndexOfContainerId);
             final String _tmpTitle_1;
             _tmpTitle_1 = _cursor.getString(_cursorIndexOfContainerTitle);
             final String _tmpUrl;
             _tmpUrl = _cursor.getString(_cursorIndexOfContainerUrl);
             _tmpContainer = new Content(_tmpId_1,_tmpTitle_1,_tmpUrl);
             final Content _tmpObj;
             final String _tmpId_2;
             _tmpId_2 = _cursor.getString(_cursorIndexOfObjId);
             final String _tmpTitle_2;
             _tmpTitle_2 = _cursor.getString(_cursorIndexOfObjTitle);
             final String _tmpUrl_1;
             _tmpUrl_1 = _cursor.getString(_cursorIndexOfObjUrl);
             _tmpObj = new Content(_tmpId_2,_tmpTitle_2,_tmpUrl_1);
             _tmpGrouping = new Grouping(_tmpContainer,_tmpObj);
           }
           final Metadata _tmpMetadata;
           final HashMap<String, JSONObject> _tmpData;
           final String _tmp_5;
           _tmp_5 = _cursor.getString(_cursorIndexOfMetadataData);
           _tmpData = __notificationsTypeConverters.fromStringToMapOfStringsAndJsonObjects(_tmp_5);
           final Content _tmpContent;
           if (_cursor.isNull(_cursorIndexOfMetadataContentId) && _cursor.isNull(_cursorIndexOfMetadataContentTitle) && _cursor.isNull(_cursorIndexOfMetadataContentUrl)) {
             _tmpContent = null;
           } else {
             final String _tmpId_3;
             _tmpId_3 = _cursor.getString(_cursorIndexOfMetadataContentId);
             final String _tmpTitle_3;
             _tmpTitle_3 = _cursor.getString(_cursorIndexOfMetadataContentTitle);
             final String _tmpUrl_2;
             _tmpUrl_2 = _cursor.getString(_cursorIndexOfMetadataContentUrl);
             _tmpContent = new Content(_tmpId_3,_tmpTitle_3,_tmpUrl_2);
           }
           _tmpMetadata = new Metadata(_tmpContent,_tmpData);
           final CloudNotification _item;
           _item = new CloudNotification(_tmpId,_tmpTitle,_tmpTemplate,_tmpObjectAri,_tmpObjectId,_tmpEventType,_tmpTimestamp,_tmpRead,_tmpDirect,_tmpGrouping,_tmpMetadata,_tmpAvatars);
           // creationTimeMillis is restored after construction, as in the other read methods.
           _item.setCreationTimeMillis(_cursor.getLong(_cursorIndexOfCreationTimeMillis));
           _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         // Closing the cursor and then releasing the query happen in finally, so both run even
         // when mapping throws.
         _statement.release();
      }
   }

   @Override
   public void deleteByIds(final List<String> ids) {
     __db.assertNotSuspendingTransaction();
     final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
     _stringBuilder.append("DELETE from notifications WHERE id IN(");
     final int _inputSize = ids.size();
     StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
     _stringBuilder.append(")");
     final String _sql = _stringBuilder.toString();
     // The statement is compiled directly on the database instead of coming from a shared pool,
     // since its SQL text varies per call.
     final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
     int _argIndex = 1;
     // Ids are bound in list order at indexes 1 through the list size.
     for (String _item : ids) {
       _stmt.bindString(_argIndex, _item);
       _argIndex ++;
     }
     __db.beginTransaction();
     try {
       // Ids with no matching row are ignored, and the affected-row count returned here is
       // discarded.
       _stmt.executeUpdateDelete();
       __db.setTransactionSuccessful();
     } finally {
       __db.endTransaction();
     }
   }

   /**
    * Reports an empty list of required converters. The one converters object this class uses is
    * created directly in its own field initializer.
    */
   public static List<java.lang.Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
