package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ProductEntity;

import kotlin.coroutines.Continuation;

/**
 * Both write paths hand a ProductWriter to DBUtil.e. The int flag is the only difference between
 * them: insert passes 1 and update passes 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity;

  public final EntityDeleteOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  public ProductDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfProductEntity = new ProductDao_Impl$1();
    this.__updateAdapterOfProductEntity = new ProductDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final Object o, final Continuation continuation) {
    // o must be a ProductEntity. Any other type throws ClassCastException before the database is
    // touched.
    final ProductEntity entity = (ProductEntity) o;
    return DBUtil.e(__db, continuation, new ProductWriter(this, entity, 1), false, true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final Object o, final Continuation continuation) {
    final ProductEntity entity = (ProductEntity) o;
    // This uses the same writer as insert, built with 0 instead of 1.
    return DBUtil.e(__db, continuation, new ProductWriter(this, entity, 0), false, true);
  }
}
