/*
 * Drives the admin give screen through clicks at fixed coordinates and typed keys, then checks the
 * chat commands it sends. Each test starts from a client logged in as "teacher" whose own alias is
 * also "teacher", with the amount field emptied and the recipient reset. Unless a test changes
 * these, send() therefore yields "/give teacher <id> <amount>". The helpers share the give field:
 * item() and amount() fill fields, and send() takes the newest sent chat line. dropDown() reads
 * the private drop-down list by reflection so its labels can be compared.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import veltavel.TestGame;

import unnamed.atv;

public class EduAdminGuiGiveTest {
	private atv mc;
	private EduAdminGuiGive give;

	@Before
	public void open() throws Exception {
		mc = TestGame.client("teacher");
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("teacher");
		give = new EduAdminGuiGive();
		mc.a(give);
		give.a(0, 0, 0f);
		amount("");
		// the recipient kept from an earlier test is reset to the own alias
		give.click(316, 148, 0);
	}

	private void type(String text) {
		for (char c : text.toCharArray()) {
			give.typeKey(c, 0);
		}
		give.a(0, 0, 0f);
	}

	/** The reset button beside the item field clears it and focuses it; then the text is typed. */
	private void item(String text) {
		give.click(316, 84, 0);
		type(text);
	}

	private void amount(String text) {
		give.click(55, 116, 0);
		// Two backspaces empty the field only while it holds at most two characters, which holds
		// for every amount this class types.
		give.typeKey('\0', Keyboard.KEY_BACK);
		give.typeKey('\0', Keyboard.KEY_BACK);
		type(text);
	}

	/** Sends with the give-to-user button (or the give-to-all one) and returns what was sent. */
	private String send(boolean toAll) {
		give.c();
		// At y 166, x 134 hits the give-to-all button and x 54 the give-to-user one.
		give.click(toAll ? 134 : 54, 166, 0);
		// Removing the newest line means a later send sees only its own command. Null means
		// nothing was sent, which the tests use to show a refused give.
		return mc.h.sentChat.isEmpty() ? null : mc.h.sentChat.remove(mc.h.sentChat.size() - 1);
	}

	@SuppressWarnings("unchecked")
	private List<String> dropDown() throws Exception {
		// Reflection is needed because dropDownList is private. Labels are taken from each entry's
		// button so the lists compare as plain strings.
		Field field = EduAdminGuiGive.class.getDeclaredField("dropDownList");
		field.setAccessible(true);
		List<String> labels = new ArrayList<String>();
		for (EduDropDownItem entry : (List<EduDropDownItem>) field.get(give)) {
			labels.add(entry.eduguibutton.f);
		}
		return labels;
	}

	@Test
	public void dropDownFollowsTheTextAndAPickIsGiven() throws Exception {
		item("wool");
		assertEquals(Arrays.asList("Wool", "White Wool", "Orange Wool", "Magenta Wool"), dropDown());
		// Three backspaces leave "w", which adds "Flower"; typing "h" then narrows the list to
		// "White Wool". Matching is therefore case-insensitive and finds the text anywhere in a
		// name.
		for (int k = 0; k < 3; k++) {
			give.typeKey('\0', Keyboard.KEY_BACK);
		}
		assertEquals(Arrays.asList("Wool", "White Wool", "Orange Wool", "Magenta Wool", "Flower"), dropDown());
		type("h");
		assertEquals(Arrays.asList("White Wool"), dropDown());
		item("disc");
		assertEquals(Arrays.asList("Music Disc - Record - cat", "Music Disc - Record - blocks"), dropDown());

		item("orange");
		// Clicking a drop-down entry empties the list, and the pick is sent with id 35 and
		// sub-item 1.
		give.click(200, 99, 0);
		give.a(0, 0, 0f);
		assertEquals(Arrays.asList(), dropDown());
		assertEquals("/give teacher 35 1 1", send(false));
		assertEquals("/educommand give-all-subitem 35 1 1", send(true));
	}

	@Test
	public void idsNamesRecordsAndUnknownNames() {
		item("Diamond");
		assertEquals("/give teacher 264 1", send(false));
		assertEquals("/educommand give-all 264 1", send(true));
		item("Orange Wool");
		assertEquals("/give teacher 35 1 1", send(false));
		// A bare number is taken as the id with no sub-item, so "35" gives plain wool rather than
		// Orange Wool.
		item("35");
		assertEquals("/give teacher 35 1", send(false));
		item("sign");
		assertEquals("/give teacher 323 1", send(false));
		item("Flint and Steel");
		assertEquals("/give teacher 259 1", send(false));

		item("disc");
		give.click(200, 99, 0);
		assertEquals("/give teacher 2257 1", send(false));

		// The disc pick and the name "Music Disc" both send 2257 with no sub-item. A record name
		// not in the list and an unknown name send nothing, and each adds one "Item not found" to
		// the chat.
		item("Music Disc");
		assertEquals("/give teacher 2257 1", send(false));
		item("Music Disc - Record - jazz");
		assertNull(send(false));
		item("nothing");
		assertNull(send(false));
		assertEquals(Arrays.asList("Item not found", "Item not found"), mc.h.chat);
	}

	@Test
	public void amountsAreKeptBetweenOneAnd64() {
		item("Dirt");
		// Each pair is typed amount and expected amount. Above 64 clamps to 64, while zero,
		// negative, non-numeric and empty all become 1.
		String[][] cases = { { "99", "64" }, { "0", "1" }, { "-5", "1" }, { "ab", "1" }, { "", "1" }, { "12", "12" } };
		for (String[] c : cases) {
			amount(c[0]);
			assertEquals(c[0], "/give teacher 3 " + c[1], send(false));
		}
	}

	@Test
	public void resetButtonsEmptyGiveButtonsAndTabKey() {
		item("Sand");
		// A reset recipient sends to the own alias, and a reset also focuses the field, so "Bob"
		// typed after the second reset becomes the recipient.
		give.click(316, 148, 0);
		assertEquals("/give teacher 12 1", send(false));
		give.click(316, 148, 0);
		type("Bob");
		assertEquals("/give Bob 12 1", send(false));

		// the tab's key is typed into a focused field; with none focused it closes the tab
		item("");
		give.typeKey('j', mc.u.keyBindEduGuiGive.d);
		assertSame(give, mc.n);
		// Resetting the item field drops the typed 'j', so the give button sends nothing. The
		// click on that button takes the focus, so the tab's key now closes the screen.
		give.click(316, 84, 0);
		assertNull(send(false));
		// eduGuiVisible is set first so the assertion shows that closing cleared it.
		EduClientSettings.getS().eduGuiVisible = true;
		give.typeKey('j', mc.u.keyBindEduGuiGive.d);
		assertNull(mc.n);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
	}
}
