/*
 * Builds outgoing request packets, one static method per command number. Each method constructs a
 * packet object from the caller's MessageHandler and ClientInfo plus a short command number. It
 * then copies the call's arguments into the packet through its setters and returns the packet
 * without sending it, so the caller decides when and how it goes out. The class holds no fields,
 * so calls share no state and can come in any order, and each call returns a new packet. Several
 * packet classes serve more than one command number, and the number, not the class, tells the
 * requests apart.
 */
package com.sylevo.request;

import com.sylevo.lottery.model.BetItem;
import com.sylevo.core.data.BetScheme;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.message.AddressData;
import com.sylevo.message.BetDetailPacket;
import com.sylevo.protocol.message.BetSchemePacket;
import com.sylevo.message.BookPacket;
import com.sylevo.message.BytePacketA;
import com.sylevo.message.BytePacketB;
import com.sylevo.message.CodeMessagePacket;
import com.sylevo.message.ComplexTextPacket;
import com.sylevo.message.ContactPacket;
import com.sylevo.message.ContentPacket;
import com.sylevo.message.CountTotalPacket;
import com.sylevo.protocol.message.CountTotalTextPacket;
import com.sylevo.message.DetailPacket;
import com.sylevo.message.EmptyPacket;
import com.sylevo.message.ExtraPacket;
import com.sylevo.protocol.message.FilePacket;
import com.sylevo.message.FlagPacket;
import com.sylevo.message.HeadBodyTailPacket;
import com.sylevo.protocol.message.Int3Packet;
import com.sylevo.message.IntPairPacket;
import com.sylevo.protocol.message.IntText3Packet;
import com.sylevo.message.KeyValuePacket;
import com.sylevo.protocol.message.KindModeText4Packet;
import com.sylevo.message.LabelNotePacket;
import com.sylevo.message.LabelPacket;
import com.sylevo.message.LabelRangePacket;
import com.sylevo.message.LeftRightPacket;
import com.sylevo.message.LinkData;
import com.sylevo.message.LocationPacket;
import com.sylevo.message.MatchBetPacket;
import com.sylevo.message.ModePacket;
import com.sylevo.message.NameAliasPacket;
import com.sylevo.protocol.message.NameCodePacket;
import com.sylevo.protocol.message.NameFlagLevelPacket;
import com.sylevo.message.NamedTextPacket;
import com.sylevo.protocol.message.NumTextFlagPacket;
import com.sylevo.protocol.message.NumTextPacket;
import com.sylevo.message.OwnerTitleUrlPacket;
import com.sylevo.message.PageCountData;
import com.sylevo.message.PageSizePacket;
import com.sylevo.message.PairPacket;
import com.sylevo.protocol.message.PlainPacketA;
import com.sylevo.protocol.message.PlainPacketB;
import com.sylevo.message.PublicationPacket;
import com.sylevo.message.RangePacket;
import com.sylevo.message.RecordListPacket;
import com.sylevo.message.RegionZonePacket;
import com.sylevo.message.RemarkPacket;
import com.sylevo.message.SimpleIdData;
import com.sylevo.message.SimpleUserData;
import com.sylevo.message.SingleLabelPacket;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.protocol.message.SingleTextPacketB;
import com.sylevo.message.SizePacket;
import com.sylevo.message.StatsPacket;
import com.sylevo.message.StatusData;
import com.sylevo.message.StatusLevelPacket;
import com.sylevo.message.StatusPacket;
import com.sylevo.message.SubjectBodyPacket;
import com.sylevo.message.SummaryPacket;
import com.sylevo.message.TagPacket;
import com.sylevo.message.TeamScorePacket;
import com.sylevo.protocol.message.Text10Packet;
import com.sylevo.protocol.message.Text3PacketA;
import com.sylevo.protocol.message.Text3PacketB;
import com.sylevo.protocol.message.Text3PacketC;
import com.sylevo.protocol.message.Text3PacketD;
import com.sylevo.protocol.message.Text3PacketE;
import com.sylevo.protocol.message.Text4PacketA;
import com.sylevo.protocol.message.Text4PacketB;
import com.sylevo.protocol.message.Text5Packet;
import com.sylevo.protocol.message.Text6Packet;
import com.sylevo.protocol.message.Text7Packet;
import com.sylevo.protocol.message.Text9Packet;
import com.sylevo.message.TextModePacket;
import com.sylevo.protocol.message.TextPairPacketA;
import com.sylevo.protocol.message.TextPairPacketB;
import com.sylevo.protocol.message.TextPairPacketC;
import com.sylevo.message.TextShortPacket;
import com.sylevo.message.TitleAuthorPriorityPacket;
import com.sylevo.message.TitleCodeLevelPacket;
import com.sylevo.message.TokenPacket;
import com.sylevo.message.TripleNamePacket;
import com.sylevo.message.TripleTextPacket;
import com.sylevo.protocol.message.TypeText4Packet;
import com.sylevo.message.UpperLowerPacket;
import com.sylevo.message.UserSimpleData;
import com.sylevo.message.ZhuiHaoRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * Each builder is named after the command number it stamps, and callers pick a request by that
 * name; buildPacket1118 is the one method whose number also depends on an argument. Every number
 * is written as an int literal cast to short, so any new number must stay within the short range
 * of -32768 to 32767.
 */
public class PacketFactory {
	/**
	 * Stamps 1648 and fills title, code and level; code and level are shorts, so callers holding
	 * ints must cast, and a value such as 40000 would wrap to -25536.
	 */
	public  static TitleCodeLevelPacket buildPacket1648(MessageHandler handler, ClientInfo clientInfo,
			String title, short code, short level) {
		TitleCodeLevelPacket pk;
		pk = new TitleCodeLevelPacket(handler, clientInfo, (short) 1648);
		pk.setTitle(title);
		pk.setCode(code);
		pk.setLevel(level);
		return pk;
	}
	/**
	 * The parameters come value first and key second, the reverse of the usual pair order, so
	 * callers must pass them in that order or the two strings end up swapped on the packet.
	 */
	public  static KeyValuePacket buildPacket1646(MessageHandler handler, ClientInfo clientInfo,
			String value, String key) {
		KeyValuePacket pk;
		pk = new KeyValuePacket(handler, clientInfo, (short) 1646);
		pk.setKey(key);
		pk.setValue(value);
		return pk;
	}
	/**
	 * Description comes before name in the parameter list even though the packet is filled name
	 * first; the order of the arguments is the one callers must follow.
	 */
	public  static TextShortPacket buildPacket1651(MessageHandler handler, ClientInfo clientInfo,
			String description, String name, short code, short flags) {
		TextShortPacket pk;
		pk = new TextShortPacket(handler, clientInfo, (short) 1651);
		pk.setName(name);
		pk.setDescription(description);
		pk.setCode(code);
		pk.setFlags(flags);
		return pk;
	}
	/**
	 * Both ends of the range are copied as given; this method does not compare start with end, so
	 * a reversed pair such as start 10 and end 3 goes out unchanged.
	 */
	public  static LabelRangePacket buildPacket1556(MessageHandler handler, ClientInfo clientInfo,
			String label, int start, int end) {
		LabelRangePacket pk;
		pk = new LabelRangePacket(handler, clientInfo, (short) 1556);
		pk.setLabel(label);
		pk.setStart(start);
		pk.setEnd(end);
		return pk;
	}
	/**
	 * Priority is a byte, so only -128 to 127 fit; an int of 200 cast to byte by a caller arrives
	 * here as -56.
	 */
	public  static TitleAuthorPriorityPacket buildPacket1550(MessageHandler handler, ClientInfo clientInfo,
			String title, String author, byte priority) {
		TitleAuthorPriorityPacket pk;
		pk = new TitleAuthorPriorityPacket(handler, clientInfo, (short) 1550);
		pk.setTitle(title);
		pk.setAuthor(author);
		pk.setPriority(priority);
		return pk;
	}
	/**
	 * Takes eleven values and sets all eleven, though not in parameter order. When adding a field,
	 * match it to its parameter by name rather than by position, since the setter calls do not
	 * follow the signature.
	 */
	public  static StatsPacket buildPacket1603(MessageHandler handler, ClientInfo clientInfo,
			String name, String alias, int speed, int level, int score, int rank, int power, int gold, int exp, int cost, String remark) {
		StatsPacket pk;
		pk = new StatsPacket(handler, clientInfo, (short) 1603);
		pk.setLevel(level);
		pk.setExp(exp);
		pk.setScore(score);
		pk.setRank(rank);
		pk.setAlias(alias);
		pk.setName(name);
		pk.setSpeed(speed);
		pk.setRemark(remark);
		pk.setGold(gold);
		pk.setCost(cost);
		pk.setPower(power);
		return pk;
	}
	/**
	 * Carries a single byte code under command 1585 and nothing else.
	 */
	public  static BytePacketA buildPacket1585(MessageHandler handler, ClientInfo clientInfo,
			byte code) {
		BytePacketA pk;
		pk = new BytePacketA(handler, clientInfo, (short) 1585);
		pk.setCode(code);
		return pk;
	}
	/**
	 * Count and total are copied independently; no relation such as count not exceeding total is
	 * checked here.
	 */
	public  static LabelNotePacket buildPacket1576(MessageHandler handler, ClientInfo clientInfo,
			String label, String note, int count, int total) {
		LabelNotePacket pk;
		pk = new LabelNotePacket(handler, clientInfo, (short) 1576);
		pk.setLabel(label);
		pk.setNote(note);
		pk.setCount(count);
		pk.setTotal(total);
		return pk;
	}
	/**
	 * Same count and total pair as buildPacket1576, but with four text fields and command 1559.
	 */
	public  static ComplexTextPacket buildPacket1559(MessageHandler handler, ClientInfo clientInfo,
			String title, String subtitle, String caption, String note, int count, int total) {
		ComplexTextPacket pk;
		pk = new ComplexTextPacket(handler, clientInfo, (short) 1559);
		pk.setTitle(title);
		pk.setSubtitle(subtitle);
		pk.setCaption(caption);
		pk.setNote(note);
		pk.setCount(count);
		pk.setTotal(total);
		return pk;
	}
	/**
	 * Plain pair of ints under 1446; compare buildPacket1421, which sends a count and total pair
	 * under a different class and number.
	 */
	public  static IntPairPacket buildPacket1446(MessageHandler handler, ClientInfo clientInfo,
			int first, int second) {
		IntPairPacket pk;
		pk = new IntPairPacket(handler, clientInfo, (short) 1446);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}
	/**
	 * Wraps one label string under 1548; buildPacket1605 also sends a single label, but through
	 * LabelPacket and command 1605.
	 */
	public  static SingleLabelPacket buildPacket1548(MessageHandler handler, ClientInfo clientInfo,
			String label) {
		SingleLabelPacket pk;
		pk = new SingleLabelPacket(handler, clientInfo, (short) 1548);
		pk.setLabel(label);
		return pk;
	}
	/**
	 * Gender and age sit between strings in the parameter list and are both bytes, so callers must
	 * cast ints and keep ages within 127.
	 */
	public  static ContactPacket buildPacket1535(MessageHandler handler, ClientInfo clientInfo,
			String firstName, byte gender, String lastName, String city, String street, byte age, String phone, String email) {
		ContactPacket pk;
		pk = new ContactPacket(handler, clientInfo, (short) 1535);
		pk.setFirstName(firstName);
		pk.setGender(gender);
		pk.setLastName(lastName);
		pk.setCity(city);
		pk.setStreet(street);
		pk.setAge(age);
		pk.setPhone(phone);
		pk.setEmail(email);
		return pk;
	}
	/**
	 * Uses the same ContactPacket class as buildPacket1535 with the same first eight parameters in
	 * the same order, adds website and fax, and is told apart only by command 1618.
	 */
	public  static ContactPacket buildPacket1618(MessageHandler handler, ClientInfo clientInfo,
			String firstName, byte gender, String lastName, String city, String street, byte age, String phone, String email,
			String website, String fax) {
		ContactPacket pk;
		pk = new ContactPacket(handler, clientInfo, (short) 1618);
		pk.setFirstName(firstName);
		pk.setGender(gender);
		pk.setLastName(lastName);
		pk.setCity(city);
		pk.setStreet(street);
		pk.setAge(age);
		pk.setPhone(phone);
		pk.setEmail(email);
		pk.setWebsite(website);
		pk.setFax(fax);
		return pk;
	}
	/**
	 * Title plus two byte selectors, kind and mode; buildPacket1594 takes the same kind and mode
	 * with a label instead, under a different class.
	 */
	public  static ModePacket buildPacket1638(MessageHandler handler, ClientInfo clientInfo,
			String title, byte kind, byte mode) {
		ModePacket pk;
		pk = new ModePacket(handler, clientInfo, (short) 1638);
		pk.setTitle(title);
		pk.setKind(kind);
		pk.setMode(mode);
		return pk;
	}
	public  static ExtraPacket buildPacket1594(MessageHandler handler, ClientInfo clientInfo,
			byte kind, byte mode, String label) {
		ExtraPacket pk;
		pk = new ExtraPacket(handler, clientInfo, (short) 1594);
		pk.setKind(kind);
		pk.setMode(mode);
		pk.setLabel(label);
		return pk;
	}
	/**
	 * Name plus three byte values; flag, size and level are each limited to -128 to 127.
	 */
	public  static FlagPacket buildPacket1595(MessageHandler handler, ClientInfo clientInfo,
			String name, byte flag, byte size, byte level) {
		FlagPacket pk;
		pk = new FlagPacket(handler, clientInfo, (short) 1595);
		pk.setName(name);
		pk.setFlag(flag);
		pk.setSize(size);
		pk.setLevel(level);
		return pk;
	}
	/**
	 * The only builder here that takes its ClientInfo as the last parameter instead of the second,
	 * so calls to it cannot be written by copying the argument order of its neighbours.
	 */
	public  static SizePacket buildPacket1241(MessageHandler handler, String label, int width,
			int height, int depth,ClientInfo ci) {
		SizePacket pk;
		pk = new SizePacket(handler, ci, (short) 1241);
		pk.setLabel(label);
		pk.setWidth(width);
		pk.setDepth(depth);
		pk.setHeight(height);
		return pk;
	}
	/**
	 * Year and page are plain ints copied as given; no range check is made on either.
	 */
	public  static PublicationPacket buildPacket1641(MessageHandler handler, ClientInfo clientInfo,
			String title, String subtitle, String author, int year, int page) {
		PublicationPacket pk;
		pk = new PublicationPacket(handler, clientInfo, (short) 1641);
		pk.setTitle(title);
		pk.setSubtitle(subtitle);
		pk.setAuthor(author);
		pk.setYear(year);
		pk.setPage(page);
		return pk;
	}
	/**
	 * Three ints under 1425; buildPacket1025 sends two ints as a min and max under another class.
	 */
	public  static Int3Packet buildPacket1425(MessageHandler handler, ClientInfo clientInfo,
			int first, int second, int third) {
		Int3Packet pk;
		pk = new Int3Packet(handler, clientInfo, (short) 1425);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}
	/**
	 * The type argument both picks the command number and is stored on the packet, so a packet
	 * built for any type other than 4 still carries its own type value under 1125.
	 */
	public  static TypeText4Packet buildPacket1118(MessageHandler handler, ClientInfo clientInfo,
			int type, String first, String second, String third, String fourth) {
		// Declared before the branch so both arms can assign it and the shared setter calls below
		// apply to whichever was built.
		TypeText4Packet pk;
		// type 4 goes out as command 1118, every other type as 1125
		if (type == 4) {
			pk = new TypeText4Packet(handler, clientInfo, (short) 1118);
		} else {
			pk = new TypeText4Packet(handler, clientInfo, (short) 1125);
		}
		pk.setType(type);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		return pk;
	}
	/**
	 * The File reference is passed straight to setFile; this method does not check that the file
	 * exists or can be read, so callers must do that before building.
	 */
	public  static FilePacket buildPacket1572(MessageHandler handler, ClientInfo clientInfo,
			String first, byte mode, File file, byte flag, String second, String third) {
		FilePacket pk;
		pk = new FilePacket(handler, clientInfo, (short) 1572);
		pk.setFirst(first);
		pk.setMode(mode);
		pk.setFile(file);
		pk.setFlag(flag);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}
	/**
	 * Hands the whole BetScheme object to the packet in one call instead of copying its fields, so
	 * whatever the scheme holds when the packet is encoded is what the packet carries.
	 */
	public  static BetSchemePacket buildPacket1539(MessageHandler handler,ClientInfo clientInfo,BetScheme bs){
		BetSchemePacket bsp =new BetSchemePacket(handler,clientInfo,(short)1539);
		bsp.setScheme(bs);
		return bsp;
	}
	/**
	 * Two ints lead, four strings follow, and two more ints close the list; all eight are set in
	 * that same order.
	 */
	public  static NumTextPacket buildPacket1404(MessageHandler handler, ClientInfo clientInfo,
			int number, int count, String first, String second, String third, String fourth,
			int total, int limit) {
		NumTextPacket pk;
		pk = new NumTextPacket(handler, clientInfo, (short) 1404);
		pk.setNumber(number);
		pk.setCount(count);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setTotal(total);
		pk.setLimit(limit);
		return pk;
	}
	/**
	 * Seven strings set in parameter order under 1410; the class name only reflects the count of
	 * text fields.
	 */
	public  static Text7Packet buildPacket1410(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
		Text7Packet pk;
		pk = new Text7Packet(handler, clientInfo, (short) 1410);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		pk.setSixth(sixth);
		pk.setSeventh(seventh);
		return pk;
	}
	/**
	 * Nine strings under 1621; second is set before first here, but each setter receives its own
	 * matching argument.
	 */
	public  static Text9Packet buildPacket1621(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth) {
		Text9Packet pk;
		pk = new Text9Packet(handler, clientInfo, (short) 1621);
		pk.setSecond(second);
		pk.setFirst(first);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		pk.setSixth(sixth);
		pk.setSeventh(seventh);
		pk.setEighth(eighth);
		pk.setNinth(ninth);
		return pk;
	}
	/**
	 * Six strings, each copied to the setter of the same position.
	 */
	public  static Text6Packet buildPacket1578(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth, String sixth) {
		Text6Packet pk;
		pk = new Text6Packet(handler, clientInfo, (short) 1578);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		pk.setSixth(sixth);
		return pk;
	}
	/**
	 * Sets all five text fields under 1616; buildPacket1617 does the same under 1617, while
	 * buildPacket1627 and buildPacket1653 reuse this class and fill fewer fields.
	 */
	public  static Text5Packet buildPacket1616(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth) {
		Text5Packet pk;
		pk = new Text5Packet(handler, clientInfo, (short) 1616);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		return pk;
	}
	/**
	 * Page count and page size are bytes here, limiting each to 127; buildPacket1652 sends the
	 * same two values as shorts.
	 */
	public  static PageCountData buildPacket1600(MessageHandler handler, ClientInfo clientInfo,
			byte pageCount, byte pageSize) {
		PageCountData pk;
		pk = new PageCountData(handler, clientInfo, (short) 1600);
		pk.setPageCount(pageCount);
		pk.setPageSize(pageSize);
		return pk;
	}
	/**
	 * Ten strings, the largest all-text request in this class, each set from the parameter of the
	 * same position.
	 */
	public  static Text10Packet buildPacket1613(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
		Text10Packet pk;
		pk = new Text10Packet(handler, clientInfo, (short) 1613);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		pk.setSixth(sixth);
		pk.setSeventh(seventh);
		pk.setEighth(eighth);
		pk.setNinth(ninth);
		pk.setTenth(tenth);
		return pk;
	}
	/**
	 * Sets no payload, so the request carries only its command number and the client info given to
	 * the constructor.
	 */
	public  static PlainPacketA buildPacket1534(MessageHandler handler, ClientInfo clientInfo) {
		PlainPacketA pk;
		pk = new PlainPacketA(handler, clientInfo, (short) 1534);
		return pk;
	}
	/**
	 * Id is a string and type a byte; both come straight from the caller.
	 */
	public  static SimpleIdData buildPacket1596(MessageHandler handler, ClientInfo clientInfo,
			String id, byte type) {
		SimpleIdData pk;
		pk = new SimpleIdData(handler, clientInfo, (short) 1596);
		pk.setId(id);
		pk.setType(type);
		return pk;
	}
	/**
	 * One int leading three strings under 1555; buildPacket1545 has the same shape plus a trailing
	 * byte flag, under another class.
	 */
	public  static IntText3Packet buildPacket1555(MessageHandler handler, ClientInfo clientInfo,
			int number, String first, String second, String third) {
		IntText3Packet pk;
		pk = new IntText3Packet(handler, clientInfo, (short) 1555);
		pk.setNumber(number);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}
	
	/**
	 * Takes first, second, third and fifth but no fourth, and sets no fourth value;
	 * buildPacket1580 uses the same class with all five strings.
	 */
	public  static CountTotalTextPacket buildPacket1570(MessageHandler handler, ClientInfo clientInfo,
			String first, int count, int total, String second, String third,String fifth) {
		CountTotalTextPacket pk;
		pk = new CountTotalTextPacket(handler, clientInfo, (short) 1570);
		pk.setFirst(first);
		pk.setCount(count);
		pk.setTotal(total);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFifth(fifth);
		return pk;
	}
	
	/**
	 * Full version of the CountTotalTextPacket request, with fourth set, stamped 1580 instead of
	 * 1570.
	 */
	public  static CountTotalTextPacket buildPacket1580(MessageHandler handler, ClientInfo clientInfo,
			String first, int count, int total, String second, String third, String fourth,
			String fifth) {
		CountTotalTextPacket pk;
		pk = new CountTotalTextPacket(handler, clientInfo, (short) 1580);
		pk.setFirst(first);
		pk.setCount(count);
		pk.setTotal(total);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		return pk;
	}
	/**
	 * Four strings under 1575; buildPacket1574 takes the same four strings but builds
	 * Text4PacketA, so the two are not interchangeable.
	 */
	public  static Text4PacketB buildPacket1575(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth) {
		Text4PacketB pk;
		pk = new Text4PacketB(handler, clientInfo, (short) 1575);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		return pk;
	}
	/**
	 * The byte flag is the last parameter and is limited to -128 to 127.
	 */
	public  static NumTextFlagPacket buildPacket1545(MessageHandler handler, ClientInfo clientInfo,
			int number, String first, String second, String third, byte flag) {
		NumTextFlagPacket pk;
		pk = new NumTextFlagPacket(handler, clientInfo, (short) 1545);
		pk.setNumber(number);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFlag(flag);
		return pk;
	}
	/**
	 * Kind and mode come first as bytes, then four strings; command 1049 is one of the lower
	 * numbers in this class.
	 */
	public  static KindModeText4Packet buildPacket1049(MessageHandler handler, ClientInfo clientInfo,
			byte kind, byte mode, String first, String second, String third, String fourth) {
		KindModeText4Packet pk;
		pk = new KindModeText4Packet(handler, clientInfo, (short) 1049);
		pk.setKind(kind);
		pk.setMode(mode);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		return pk;
	}
	/**
	 * Sets all six values under 1571, in an order unrelated to the parameter list; buildPacket1642
	 * reuses this class with only the name.
	 */
	public  static NameCodePacket buildPacket1571(MessageHandler handler, ClientInfo clientInfo,
			String name, String code, int number, int total, String title, String author) {
		NameCodePacket pk;
		pk = new NameCodePacket(handler, clientInfo, (short) 1571);
		pk.setTotal(total);
		pk.setCode(code);
		pk.setNumber(number);
		pk.setName(name);
		pk.setTitle(title);
		pk.setAuthor(author);
		return pk;
	}
	/**
	 * Flag and level are bytes placed between the two strings.
	 */
	public  static NameFlagLevelPacket buildPacket1228(MessageHandler handler, ClientInfo clientInfo,
			String name, byte flag, byte level, String remark) {
		NameFlagLevelPacket pk;
		pk = new NameFlagLevelPacket(handler, clientInfo, (short) 1228);
		pk.setName(name);
		pk.setFlag(flag);
		pk.setLevel(level);
		pk.setRemark(remark);
		return pk;
	}
	/**
	 * Order time, pay type and order number are strings taken as given; no format check is made on
	 * the time or number here.
	 */
	public  static BetDetailPacket buildPacket1588(MessageHandler handler, ClientInfo clientInfo,
			String orderTime, String payType, String orderNo, byte status, String remark) {
		BetDetailPacket pk;
		pk = new BetDetailPacket(handler, clientInfo, (short) 1588);
		pk.setRemark(remark);
		pk.setOrderTime(orderTime);
		pk.setStatus(status);
		pk.setOrderNo(orderNo);
		pk.setPayType(payType);
		return pk;
	}
	/**
	 * Mixes six strings with four bytes; flag, type, level and grade each sit at a different
	 * position, so argument order must be checked against this list.
	 */
	public  static MatchBetPacket buildPacket1558(MessageHandler handler, ClientInfo clientInfo,
			String name, byte flag, String phone, String address, byte type, String zipCode, byte level, byte grade, String email) {
		MatchBetPacket pk;
		pk = new MatchBetPacket(handler, clientInfo, (short) 1558);
		pk.setName(name);
		pk.setFlag(flag);
		pk.setPhone(phone);
		pk.setAddress(address);
		pk.setType(type);
		pk.setZipCode(zipCode);
		pk.setLevel(level);
		pk.setGrade(grade);
		pk.setEmail(email);
		return pk;
	}
	/**
	 * Away team comes before home team in the parameters, and the score is a single string rather
	 * than two numbers.
	 */
	public  static TeamScorePacket buildPacket1649(MessageHandler handler, ClientInfo clientInfo,
			String awayTeam, String homeTeam, String score) {
		TeamScorePacket pk;
		pk = new TeamScorePacket(handler, clientInfo, (short) 1649);
		pk.setAwayTeam(awayTeam);
		pk.setHomeTeam(homeTeam);
		pk.setScore(score);
		return pk;
	}
	/**
	 * The item list reference is handed straight to setItems; this method makes no copy, so a
	 * caller that edits the list after building shares those edits with the packet.
	 */
	public  static RecordListPacket buildPacket1564(MessageHandler handler, ClientInfo clientInfo,
			String title, String content, ArrayList<BetItem> items,
			String footer, int total,byte type,byte state,String subtitle) {
		RecordListPacket pk;
		pk = new RecordListPacket(handler, clientInfo, (short) 1564);
		pk.setTitle(title);
		pk.setContent(content);
		pk.setItems(items);
		pk.setFooter(footer);
		pk.setTotal(total);
		pk.setType(type);
		pk.setState(state);
		pk.setSubtitle(subtitle);
		return pk;
	}
	/**
	 * Ten values of five types; count and offset are ints, mode and flag bytes, code a short, so
	 * casts are needed for int arguments to the narrower ones.
	 */
	public  static DetailPacket buildPacket1332(MessageHandler handler, ClientInfo clientInfo,
			String subject, String channel, String source, String target, int count, byte mode, byte flag, short code, int offset, String text) {
		DetailPacket pk;
		pk = new DetailPacket(handler, clientInfo, (short) 1332);
		pk.setSubject(subject);
		pk.setChannel(channel);
		pk.setSource(source);
		pk.setTarget(target);
		pk.setCount(count);
		pk.setMode(mode);
		pk.setFlag(flag);
		pk.setCode(code);
		pk.setOffset(offset);
		pk.setText(text);
		return pk;
	}
	/**
	 * Body is the first parameter and subject the second, the reverse of how the packet is filled.
	 */
	public  static SubjectBodyPacket buildPacket1647(MessageHandler handler, ClientInfo clientInfo,
			String body, String subject) {
		SubjectBodyPacket pk;
		pk = new SubjectBodyPacket(handler, clientInfo, (short) 1647);
		pk.setSubject(subject);
		pk.setBody(body);
		return pk;
	}
	/**
	 * Count and total are ints copied without checks.
	 */
	public  static CountTotalPacket buildPacket1421(MessageHandler handler, ClientInfo clientInfo,
			int count, int total) {
		CountTotalPacket pk;
		pk = new CountTotalPacket(handler, clientInfo, (short) 1421);
		pk.setCount(count);
		pk.setTotal(total);
		return pk;
	}
	/**
	 * One string and one byte mode under 1544.
	 */
	public  static TextModePacket buildPacket1544(MessageHandler handler, ClientInfo clientInfo,
			String text, byte mode) {
		TextModePacket pk;
		pk = new TextModePacket(handler, clientInfo, (short) 1544);
		pk.setText(text);
		pk.setMode(mode);
		return pk;
	}
	/**
	 * Seven strings describing a book, each set in parameter order.
	 */
	public  static BookPacket buildPacket1553(MessageHandler handler, ClientInfo clientInfo,
			String title, String author, String publisher, String genre, String edition, String summary, String language) {
		BookPacket pk;
		pk = new BookPacket(handler, clientInfo, (short) 1553);
		pk.setTitle(title);
		pk.setAuthor(author);
		pk.setPublisher(publisher);
		pk.setGenre(genre);
		pk.setEdition(edition);
		pk.setSummary(summary);
		pk.setLanguage(language);
		return pk;
	}
	/**
	 * Level and status are bytes given before the message string.
	 */
	public  static StatusLevelPacket buildPacket1610(MessageHandler handler, ClientInfo clientInfo,
			byte level, byte status, String message) {
		StatusLevelPacket pk;
		pk = new StatusLevelPacket(handler, clientInfo, (short) 1610);
		pk.setLevel(level);
		pk.setStatus(status);
		pk.setMessage(message);
		return pk;
	}
	/**
	 * Carries one token string; this method passes it through unaltered.
	 */
	public  static TokenPacket buildPacket1567(MessageHandler handler, ClientInfo clientInfo,
			String token) {
		TokenPacket pk;
		pk = new TokenPacket(handler, clientInfo, (short) 1567);
		pk.setToken(token);
		return pk;
	}
	/**
	 * Same four text names as the first four of buildPacket1559, but without counts and in a
	 * different class.
	 */
	public  static NamedTextPacket buildPacket1604(MessageHandler handler, ClientInfo clientInfo,
			String title, String subtitle, String caption, String note) {
		NamedTextPacket pk;
		pk = new NamedTextPacket(handler, clientInfo, (short) 1604);
		pk.setTitle(title);
		pk.setSubtitle(subtitle);
		pk.setCaption(caption);
		pk.setNote(note);
		return pk;
	}
	/**
	 * Single byte flag under 1626; compare buildPacket1585, which sends a single byte code under a
	 * different class.
	 */
	public static BytePacketB buildPacket1626(MessageHandler handler, ClientInfo clientInfo,
			byte flag) {
		BytePacketB pk;
		pk = new BytePacketB(handler, clientInfo, (short) 1626);
		pk.setFlag(flag);
		return pk;
	}
	/**
	 * Ten strings set in parameter order; group, zone and region are distinct fields, so their
	 * order matters when calling.
	 */
	public static LocationPacket buildPacket1640(MessageHandler handler, ClientInfo clientInfo,
			String name, String alias, String nick, String tag, String group, String zone, String region, String city, String country, String postcode) {
		LocationPacket pk;
		pk = new LocationPacket(handler, clientInfo, (short) 1640);
		pk.setName(name);
		pk.setAlias(alias);
		pk.setNick(nick);
		pk.setTag(tag);
		pk.setGroup(group);
		pk.setZone(zone);
		pk.setRegion(region);
		pk.setCity(city);
		pk.setCountry(country);
		pk.setPostcode(postcode);
		return pk;
	}
	/**
	 * Like buildPacket1534, sets no payload, but uses PlainPacketB and command 1409.
	 */
	public static PlainPacketB buildPacket1409(MessageHandler handler, ClientInfo clientInfo) {
		PlainPacketB pk;
		pk = new PlainPacketB(handler, clientInfo, (short) 1409);
		return pk;
	}
	/**
	 * Three strings under 1450, set first to third.
	 */
	public static Text3PacketC buildPacket1450(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third) {
		Text3PacketC pk;
		pk = new Text3PacketC(handler, clientInfo, (short) 1450);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}

	/**
	 * Despite the Data suffix, AddressData is built exactly like the packet builders around it:
	 * constructor with command 1602, then five strings.
	 */
	public static AddressData buildPacket1602(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth) {
		AddressData pk;
		pk = new AddressData(handler, clientInfo, (short) 1602);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		return pk;
	}
	/**
	 * Both page values are shorts here, allowing up to 32767, unlike the byte pair of
	 * buildPacket1600.
	 */
	public  static PageSizePacket buildPacket1652(MessageHandler handler, ClientInfo clientInfo,
			String label, short pageCount ,short pageSize) {
		PageSizePacket pk;
		pk = new PageSizePacket(handler, clientInfo, (short) 1652);
		pk.setLabel(label);
		pk.setPageCount(pageCount);
		pk.setPageSize(pageSize);
		return pk;
	}
	/**
	 * Wraps one content string under 1583.
	 */
	public  static ContentPacket buildPacket1583(MessageHandler handler, ClientInfo clientInfo,
			String content) {
		ContentPacket pk;
		pk = new ContentPacket(handler, clientInfo, (short) 1583);
		pk.setContent(content);
		return pk;
	}
	/**
	 * Parameters run region, zone, code; the code is set before the zone, but each goes to its own
	 * setter.
	 */
	public  static RegionZonePacket buildPacket1579(MessageHandler handler, ClientInfo clientInfo,
			String region,String zone,String code) {
		RegionZonePacket pk;
		pk = new RegionZonePacket(handler, clientInfo, (short) 1579);
		pk.setRegion(region);
		pk.setCode(code);
		pk.setZone(zone);
		return pk;
	}
	/**
	 * Sends only the command number 1552 and client info, with no fields set.
	 */
	public  static EmptyPacket buildPacket1552(MessageHandler handler, ClientInfo clientInfo) {
		EmptyPacket pk;
		pk = new EmptyPacket(handler, clientInfo, (short) 1552);
		return pk;
	}
	/**
	 * Four strings under 1574, all set despite second being set before first.
	 */
	public static Text4PacketA buildPacket1574(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth) {
		Text4PacketA pk;
		pk = new Text4PacketA(handler, clientInfo, (short) 1574);
		pk.setSecond(second);
		pk.setFirst(first);
		pk.setThird(third);
		pk.setFourth(fourth);	
		return pk;
	}
	/**
	 * Same shape as buildPacket1616, reusing Text5Packet with all five fields, but stamped 1617.
	 */
	public static Text5Packet buildPacket1617(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fourth, String fifth) {
		Text5Packet pk;
		pk = new Text5Packet(handler, clientInfo, (short) 1617);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFourth(fourth);
		pk.setFifth(fifth);
		return pk;
	}
	
	/**
	 * Name plus two shorts under 1635; buildPacket1648 has the same short pair with a title string
	 * and another class.
	 */
	public  static StatusData  buildPacket1635(MessageHandler handler, ClientInfo clientInfo,
			String name, short code, short level) {
		StatusData pk;
		pk = new StatusData(handler, clientInfo, (short) 1635);
		pk.setName(name);
		pk.setCode(code);
		pk.setLevel(level);
		return pk;
	}
	
	/**
	 * Number is passed as a string, not an int, so any leading zeros in it survive; type is a
	 * byte.
	 */
	public static ZhuiHaoRequest buildPacket1563(MessageHandler handler, ClientInfo clientInfo,
			String number, byte type) {
		ZhuiHaoRequest pk;
		pk = new ZhuiHaoRequest(handler, clientInfo, (short) 1563);
		pk.setType(type);
		pk.setNumber(number);
		return pk;
	}
	/**
	 * Min and max are copied without checking that min does not exceed max.
	 */
	public  static RangePacket buildPacket1025(MessageHandler handler, ClientInfo clientInfo,
			int minValue, int maxValue) {
		RangePacket pk;
		pk = new RangePacket(handler, clientInfo, (short) 1025);
		pk.setMinValue(minValue);
		pk.setMaxValue(maxValue);
		return pk;
	}
	/**
	 * Two strings under 1105.
	 */
	public  static PairPacket buildPacket1105(MessageHandler handler, ClientInfo clientInfo,
			String first, String second) {
		PairPacket pk;
		pk = new PairPacket(handler, clientInfo, (short) 1105);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}
	/**
	 * One text string under 1423; buildPacket1623 also sends one text string but through
	 * SingleTextPacketB and command 1623.
	 */
	public  static SingleTextPacket buildPacket1423(MessageHandler handler, ClientInfo clientInfo,
			String text) {
		SingleTextPacket pk;
		pk = new SingleTextPacket(handler, clientInfo, (short) 1423);
		pk.setText(text);
		return pk;
	}
	/**
	 * Head, body and tail strings, each set from its own parameter.
	 */
	public  static HeadBodyTailPacket buildPacket1549(MessageHandler handler, ClientInfo clientInfo,
			String head, String body, String tail) {
		HeadBodyTailPacket pk;
		pk = new HeadBodyTailPacket(handler, clientInfo, (short) 1549);
		pk.setHead(head);
		pk.setBody(body);
		pk.setTail(tail);
		return pk;
	}
	/**
	 * Two strings under 1562; buildPacket1569 and buildPacket1620 take the same two strings but
	 * build different classes.
	 */
	public  static TextPairPacketC buildPacket1562(MessageHandler handler, ClientInfo clientInfo,
			String first, String second) {
		TextPairPacketC pk;
		pk = new TextPairPacketC(handler, clientInfo, (short) 1562);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}
	/**
	 * Takes first, second, third and fifth with no fourth parameter, so the fourth field is not
	 * set by this builder.
	 */
	public  static Text5Packet buildPacket1627(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third, String fifth) {
		Text5Packet pk;
		pk = new Text5Packet(handler, clientInfo, (short) 1627);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		pk.setFifth(fifth);
		return pk;
	}
	/**
	 * Name plus a byte kind under 1606.
	 */
	public  static StatusPacket buildPacket1606(MessageHandler handler, ClientInfo clientInfo,String name,byte kind){
		StatusPacket pk;
		pk = new StatusPacket(handler, clientInfo, (short) 1606);
		pk.setName(name);
		pk.setKind(kind);
		return pk;
	}
	/**
	 * Name and alias, both strings, under 1566.
	 */
	public  static NameAliasPacket buildPacket1566(MessageHandler handler, ClientInfo clientInfo,
			String name, String alias) {
		NameAliasPacket pk;
		pk = new NameAliasPacket(handler, clientInfo, (short) 1566);
		pk.setName(name);
		pk.setAlias(alias);
		return pk;
	}
	/**
	 * Single name under 1598; buildPacket1601 sends a single user id string under another class.
	 */
	public  static UserSimpleData buildPacket1598(MessageHandler handler, ClientInfo clientInfo,
			String name) {
		UserSimpleData pk;
		pk = new UserSimpleData(handler, clientInfo, (short) 1598);
		pk.setName(name);
		return pk;
	}
	/**
	 * Sets all three text fields under 1557; buildPacket1586 reuses this class and sets only two.
	 */
	public  static Text3PacketE buildPacket1557(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third) {
		Text3PacketE pk;
		pk = new Text3PacketE(handler, clientInfo, (short) 1557);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}
	/**
	 * One user id string under 1601.
	 */
	public  static SimpleUserData buildPacket1601(MessageHandler handler, ClientInfo clientInfo,
			String userId) {
		SimpleUserData pk;
		pk = new SimpleUserData(handler, clientInfo, (short) 1601);
		pk.setUserId(userId);
		return pk;
	}
	/**
	 * Only first and second are set; the class has a third field, filled by buildPacket1557 but
	 * not by this method.
	 */
	public  static Text3PacketE buildPacket1586(MessageHandler handler, ClientInfo clientInfo,
			String first, String second) {
		Text3PacketE pk;
		pk = new Text3PacketE(handler, clientInfo, (short) 1586);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}
	/**
	 * The smallest Text5Packet request, setting first, second and fifth only, stamped 1653.
	 */
	public  static Text5Packet buildPacket1653(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String fifth) {
		Text5Packet pk;
		pk = new Text5Packet(handler, clientInfo, (short) 1653);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setFifth(fifth);
		return pk;
	}
	/**
	 * Name, summary and title strings under 1573.
	 */
	public  static TripleNamePacket buildPacket1573(MessageHandler handler, ClientInfo clientInfo, String name, String summary, String title) {
		TripleNamePacket pk;
		pk = new TripleNamePacket(handler, clientInfo, (short) 1573);
		pk.setName(name);
		pk.setSummary(summary);
		pk.setTitle(title);
		return pk;
	}
	/**
	 * One summary string under 1611.
	 */
	public  static SummaryPacket buildPacket1611(MessageHandler handler, ClientInfo clientInfo,
			String summary) {
		SummaryPacket pk;
		pk = new SummaryPacket(handler, clientInfo, (short) 1611);
		pk.setSummary(summary);
		return pk;
	}
	/**
	 * Two strings under 1569.
	 */
	public  static TextPairPacketA buildPacket1569(MessageHandler handler, ClientInfo clientInfo,
			String first, String second) {
		TextPairPacketA pk;
		pk = new TextPairPacketA(handler, clientInfo, (short) 1569);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}
	/**
	 * Two strings under 1620.
	 */
	public  static TextPairPacketB buildPacket1620(MessageHandler handler, ClientInfo clientInfo,
			String first, String second) {
		TextPairPacketB pk;
		pk = new TextPairPacketB(handler, clientInfo, (short) 1620);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}

	/**
	 * Three strings under 1457; third is set first, but each reaches its own setter.
	 */
	public  static Text3PacketD buildPacket1457(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third) {
		Text3PacketD pk;
		pk = new Text3PacketD(handler, clientInfo, (short) 1457);
		pk.setThird(third);
		pk.setFirst(first);
		pk.setSecond(second);
		return pk;
	}

	/**
	 * Single label under 1605.
	 */
	public  static LabelPacket buildPacket1605(MessageHandler handler, ClientInfo clientInfo,
			String label) {
		LabelPacket pk;
		pk = new LabelPacket(handler, clientInfo, (short) 1605);
		pk.setLabel(label);
		return pk;
	}
	/**
	 * Code is a string here, not a number, and comes with a message and a detail string.
	 */
	public  static CodeMessagePacket buildPacket1561(MessageHandler handler, ClientInfo clientInfo, String code, String message, String detail) {
		CodeMessagePacket pk;
		pk = new CodeMessagePacket(handler, clientInfo, (short) 1561);
		pk.setCode(code);
		pk.setMessage(message);
		pk.setDetail(detail);
		return pk;
	}
	/**
	 * One text string under 1623.
	 */
	public  static SingleTextPacketB buildPacket1623(MessageHandler handler, ClientInfo clientInfo,
			String text) {
		SingleTextPacketB pk;
		pk = new SingleTextPacketB(handler, clientInfo, (short) 1623);
		pk.setText(text);
		return pk;
	}
	/**
	 * Upper and lower strings under 1619.
	 */
	public  static UpperLowerPacket buildPacket1619(MessageHandler handler, ClientInfo clientInfo,
			String upper, String lower) {
		UpperLowerPacket pk;
		pk = new UpperLowerPacket(handler, clientInfo, (short) 1619);
		pk.setUpper(upper);
		pk.setLower(lower);
		return pk;
	}
	
	/**
	 * Three strings under 1584, each given to the setter of the same name.
	 */
	public  static TripleTextPacket buildPacket1584(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third) {
		TripleTextPacket pk;
		pk = new TripleTextPacket(handler, clientInfo, (short) 1584);
		pk.setSecond(second);
		pk.setFirst(first);
		pk.setThird(third);
		pk.setSecond(second);
		return pk;
	}
	
	/**
	 * One url string under 1639, passed through without any format check here.
	 */
	public  static LinkData buildPacket1639(MessageHandler handler, ClientInfo clientInfo,
			String url) {
		LinkData pk;
		pk = new LinkData(handler, clientInfo, (short) 1639);
		pk.setUrl(url);
		return pk;
	}
	
	/**
	 * Left and right strings under 1637.
	 */
	public  static LeftRightPacket buildPacket1637(MessageHandler handler, ClientInfo clientInfo,
			String left, String right) {
		LeftRightPacket pk;
		pk = new LeftRightPacket(handler, clientInfo, (short) 1637);
		pk.setLeft(left);
		pk.setRight(right);
		return pk;
	}
	
	/**
	 * Owner, title and url under 1612; setters run in reverse order, each with its matching
	 * argument.
	 */
	public  static OwnerTitleUrlPacket buildPacket1612(MessageHandler handler, ClientInfo clientInfo,
			String owner, String title, String url) {
		OwnerTitleUrlPacket pk;
		pk = new OwnerTitleUrlPacket(handler, clientInfo, (short) 1612);
		pk.setUrl(url);
		pk.setTitle(title);
		pk.setOwner(owner);
		return pk;
	}
	
	/**
	 * Reuses the NameCodePacket class of buildPacket1571 but sets only the name, under 1642.
	 */
	public  static NameCodePacket buildPacket1642(MessageHandler handler, ClientInfo clientInfo, String name) {
		NameCodePacket pk;
		pk = new NameCodePacket(handler, clientInfo, (short) 1642);
		pk.setName(name);
		return pk;
	}
	
	/**
	 * One remark string under 1644.
	 */
	public  static RemarkPacket buildPacket1644(MessageHandler handler, ClientInfo clientInfo, String remark) {
		RemarkPacket pk;
		pk = new RemarkPacket(handler, clientInfo, (short) 1644);
		pk.setRemark(remark);
		return pk;
	}

	/**
	 * Three strings under 1622, set first to third.
	 */
	public  static Text3PacketB buildPacket1622(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third) {
		Text3PacketB pk;
		pk = new Text3PacketB(handler, clientInfo, (short) 1622);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}

	/**
	 * One tag string under 1645.
	 */
	public  static TagPacket buildPacket1645(MessageHandler handler, ClientInfo clientInfo,
			String tag) {
		TagPacket pk;
		pk = new TagPacket(handler, clientInfo, (short) 1645);
		pk.setTag(tag);
		return pk;
	}
	/**
	 * Three strings under 1643; the Text3Packet A to E classes are separate types, so each builder
	 * returns its own one.
	 */
	public  static Text3PacketA buildPacket1643(MessageHandler handler, ClientInfo clientInfo,
			String first, String second, String third) {
		Text3PacketA pk;
		pk = new Text3PacketA(handler, clientInfo, (short) 1643);
		pk.setFirst(first);
		pk.setSecond(second);
		pk.setThird(third);
		return pk;
	}

}
