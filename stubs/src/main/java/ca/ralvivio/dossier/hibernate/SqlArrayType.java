// Stands in for the host's Hibernate mapping of PostgreSQL array columns (text[], int4[]) to String[] and Integer[].
package ca.ralvivio.dossier.hibernate;

import java.io.Serializable;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

public abstract class SqlArrayType<T> implements UserType {

	private final Class<T[]> arrayClass;
	private final String elementSqlType;

	protected SqlArrayType(Class<T[]> arrayClass, String elementSqlType) {
		this.arrayClass = arrayClass;
		this.elementSqlType = elementSqlType;
	}

	/** A text[] column as String[]. */
	public static class Strings extends SqlArrayType<String> {
		public Strings() {
			super(String[].class, "text");
		}
	}

	/** An int4[] column as Integer[]. */
	public static class Integers extends SqlArrayType<Integer> {
		public Integers() {
			super(Integer[].class, "int4");
		}
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.ARRAY };
	}

	@Override
	public Class<T[]> returnedClass() {
		return arrayClass;
	}

	@Override
	public boolean equals(Object x, Object y) {
		return Arrays.deepEquals((Object[]) x, (Object[]) y);
	}

	@Override
	public int hashCode(Object x) {
		return Arrays.hashCode((Object[]) x);
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner) throws SQLException {
		Array array = rs.getArray(names[0]);
		if (array == null) {
			return null;
		}
		Object[] values = (Object[]) array.getArray();
		return Arrays.copyOf(values, values.length, arrayClass);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.ARRAY);
		} else {
			st.setArray(index, st.getConnection().createArrayOf(elementSqlType, (Object[]) value));
		}
	}

	@Override
	public Object deepCopy(Object value) {
		return value == null ? null : ((Object[]) value).clone();
	}

	@Override
	public boolean isMutable() {
		return true;
	}

	@Override
	public Serializable disassemble(Object value) {
		return (Serializable) deepCopy(value);
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return deepCopy(cached);
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return deepCopy(original);
	}
}
