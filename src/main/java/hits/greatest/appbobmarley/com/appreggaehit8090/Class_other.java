/*
 * Holds the built-in song catalogue as one JSON text: an object with a data_application array of
 * 26 entries, each having data_id, data_location and data_title as strings.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

public class Class_other {
	
	/**
	 * The pieces are literals joined into one string, and each middle piece is one array element
	 * with its trailing comma; the last piece closes both the array and the object. Inner quotes
	 * are escaped for Java. Each title ends with a backslash-r escape, which a JSON parser turns
	 * into a carriage return, so a parsed title keeps that trailing character unless the reader
	 * trims it. data_id runs from "0" to "25" in array order, so each entry's index equals its id.
	 * The data_location values are kept as opaque tokens. The field is public static and not
	 * final, so any code may assign a new catalogue, and readers see whatever was assigned last.
	 */
	public static String application_data = "{\"data_application\":[" +
        "{\"data_id\":\"0\",\"data_location\":\"1UnKTxEItQwKkZI2UL-uMXb0f9A5IDBcK\",\"data_title\":\"Dennis Brown  - Just another day in paradise\\r\"}," +
        "{\"data_id\":\"1\",\"data_location\":\"1omo80eSdIY0GkIaMd05_5Ihd31trTbnT\",\"data_title\":\"Peter Tosh - Jhonny b. goode\\r\"}," +
        "{\"data_id\":\"2\",\"data_location\":\"1B5CMblzGFI3QLzMumHjbQ5H9Tdn81Ed_\",\"data_title\":\"Aswad - Smokey blues\\r\"}," +
        "{\"data_id\":\"3\",\"data_location\":\"1OK_GCnOHDtiwEDRETqiynTLSJbOATaCm\",\"data_title\":\"Pato Banton - Legalize It'\\r\"}," +
        "{\"data_id\":\"4\",\"data_location\":\"18XLf-JHRrTutV5Q8a3ckayrizwQyAhCa\",\"data_title\":\"BOB Marley - One Love\\r\"}," +
        "{\"data_id\":\"5\",\"data_location\":\"1W-1xBl3Y94IA07LVBDBUgo0S9aaMVBHW\",\"data_title\":\"Inner Circle - De Bomb\\r\"}," +
        "{\"data_id\":\"6\",\"data_location\":\"1xYJaOc8mWTYUP35RDLok_U2J1wcf_eHL\",\"data_title\":\"Ziggy Marley - Tomorrow People\\r\"}," +
        "{\"data_id\":\"7\",\"data_location\":\"1rqJhWRpBvyGGiGf1j-CMPhMKuCWQ_FP9\",\"data_title\":\"Inner Circle - Bad Boys\\r\"}," +
        "{\"data_id\":\"8\",\"data_location\":\"1tClLno0vvrb_QZRAnjMjpqZa-h4nqjWR\",\"data_title\":\"Inner Circle - Sweat ( a la la la long)\\r\"}," +
        "{\"data_id\":\"9\",\"data_location\":\"1oVUT-Fye90CcabxoL4zGa79UQsc5Z-HT\",\"data_title\":\"Bob Marley - Wainting in vain\\r\"}," +
        "{\"data_id\":\"10\",\"data_location\":\"1dj1noOZHMNQSdxp-XX4EkLuM5ka8GEli_\",\"data_title\":\"Matisyahu - King without a crown\\r\"}," +
        "{\"data_id\":\"11\",\"data_location\":\"1hAZi2g-M9ddoykKD6HBpZweBucoCsPZ2\",\"data_title\":\"Papa Winnie - Roots and culture\\r\"}," +
        "{\"data_id\":\"12\",\"data_location\":\"1BpME95pXt22MIDBKb7JNXvAOCyzdksIr\",\"data_title\":\"Inner Circle - Speak my language\\r\"}," +
        "{\"data_id\":\"13\",\"data_location\":\"1qvezXFJqkzHmrWEEJTd5038Dl_roJ4MM\",\"data_title\":\"Inner Circle - Games peaple play\\r\"}," +
        "{\"data_id\":\"14\",\"data_location\":\"1GVQ7mQMXUxZVFSKS9tb-Q0ju9r5rF7Mq\",\"data_title\":\"ShineHead - Jamaican in New York\\r\"}," +
        "{\"data_id\":\"15\",\"data_location\":\"1dK3NvPIIZp8Ojj8L4CrjxTKjU8GD__68\",\"data_title\":\"Matisyahu - Sunshine\\r\"}," +
        "{\"data_id\":\"16\",\"data_location\":\"1BNl-vB_6FO_IIHW_5tUQtXgIEDchcuEL\",\"data_title\":\"Bob Marley - Is this love\\r\"}," +
        "{\"data_id\":\"17\",\"data_location\":\"1_Zhu8lGfhHcNUoYpIZzscYFNm8V24kJd\",\"data_title\":\"Matisyahu - Jeruzalem\\r\"}," +
        "{\"data_id\":\"18\",\"data_location\":\"1ACCyIWefd0e__3e2H5NX3LmvVCq3Rt3X\",\"data_title\":\"Inner Circle - One way\\r\"}," +
        "{\"data_id\":\"19\",\"data_location\":\"1KS7AfubKWXqmhLmRQUGwTzvNnGPmDCCc\",\"data_title\":\"Inner Circle - Tell me\\r\"}," +
        "{\"data_id\":\"20\",\"data_location\":\"1CsYxboRKgCzQTyKuQHqulEBM54GLQjC7\",\"data_title\":\"Inner Circle - Boom Shakalakka\\r\"}," +
        "{\"data_id\":\"21\",\"data_location\":\"1RWaPT9ZYMDiT5jB7395NyOWc4svBSNkK\",\"data_title\":\"Big Montain - Let's stay togrther\\r\"}," +
        "{\"data_id\":\"22\",\"data_location\":\"1-Dj7n_HAYZbJ7lQ9gDxTuQEWfNStpJAP\",\"data_title\":\"Bob Marley - Could you be love\\r\"}," +
        "{\"data_id\":\"23\",\"data_location\":\"1rx3z8v1-SfxJ7O6xKN-X4CpMOpm78UiM\",\"data_title\":\"Inner Circle/Damian/Jr Gong/Stephen Marley - Smoke Jah\\r\"}," +
        "{\"data_id\":\"24\",\"data_location\":\"1zlNBFJWiHm8WcRzsDjPrkM8ZenA5WUxR\",\"data_title\":\"Matisyahu - Indestructible\\r\"}," +
        "{\"data_id\":\"25\",\"data_location\":\"1TTmMuu_BJzydMOAwf8_QYFke3cu9PIAl\",\"data_title\":\"Papa Winnie - You are my sunshine\\r\"}]}";


}
