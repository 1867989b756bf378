/*
 * Concatenates the column 0 blob of every remaining cursor row, in row order, into one byte array.
 * A first pass collects the blobs and their total size, and a second copies them end to end.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;

public final class BlobConcatFunction
    implements SQLiteEventStore.Function {
  public static final BlobConcatFunction INSTANCE = new BlobConcatFunction();

  @Override
  public final Object apply(Object obj) {
    Cursor cursor = (Cursor) obj;
    int i = SQLiteEventStore.MAX_RETRIES;
    ArrayList arrayList = new ArrayList();
    int length = 0;
    while (cursor.moveToNext()) {
      byte[] blob = cursor.getBlob(0);
      arrayList.add(blob);
      length += blob.length;
    }
    // With no rows the total is 0, so an empty array is returned.
    byte[] bArr = new byte[length];
    int i2 = 0;
    for (int i3 = 0; i3 < arrayList.size(); i3++) {
      byte[] bArr2 = (byte[]) arrayList.get(i3);
      System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
      // Advances the write offset; for blobs of 3 and 5 bytes, the second lands at offset 3 in an
      // 8-byte result.
      i2 += bArr2.length;
    }
    return bArr;
  }
}
