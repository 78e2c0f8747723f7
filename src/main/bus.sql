-- The bus database shipped as res/raw/bus.zip (one SQLite file); see README for the command that makes it.
CREATE TABLE line (
	id INTEGER PRIMARY KEY,
	name TEXT NOT NULL,
	summary TEXT,
	detail TEXT,
	remark TEXT,
	number TEXT,
	direction TEXT,
	hours TEXT,
	fare TEXT
);
-- direction: 0 outbound, 1 inbound, 2 extra; lat and lon are degrees times 1e6, NULL where unknown
CREATE TABLE stop (
	line_id INTEGER NOT NULL REFERENCES line(id),
	direction INTEGER NOT NULL,
	seq INTEGER NOT NULL,
	name TEXT NOT NULL,
	lat INTEGER,
	lon INTEGER
);

INSERT INTO line VALUES (1, '101', '火车站-罗湖口岸', '全程7站', '空调车', '101路', '火车站⇄罗湖口岸', '06:30-22:30', '票价2元');
INSERT INTO line VALUES (2, '10', '东门-香蜜湖', '全程5站', '', '10路', '东门⇄香蜜湖', '06:00-23:00', '票价2元');
INSERT INTO line VALUES (3, '12', '布吉-田贝', '全程5站', '高峰加开支线', '12路', '布吉⇄田贝', '06:10-22:00', '票价2.5元');
INSERT INTO line VALUES (4, '113', '蛇口港-老街', '全程8站', '空调车', '113路', '蛇口港⇄老街', '06:00-22:30', '分段收费2-5元');
INSERT INTO line VALUES (5, '203', '深圳大学-车公庙', '全程4站', '暂无地图', '203路', '深圳大学⇄车公庙', '07:00-21:00', '票价2元');

INSERT INTO stop VALUES
	(1, 0, 1, '火车站', 22532100, 114117700),
	(1, 0, 2, '国贸', 22539600, 114118500),
	(1, 0, 3, '老街', 22544900, 114116800),
	(1, 0, 4, '爱国大厦', 22552300, 114129400),
	(1, 0, 5, '黄贝岭', 22549100, 114136800),
	(1, 0, 6, '碧波花园', 22553900, 114145200),
	(1, 0, 7, '罗湖口岸', 22531800, 114113300),
	(2, 0, 1, '东门', 22547400, 114121300),
	(2, 0, 2, '华强路口', 22543700, 114085500),
	(2, 0, 3, '市民中心', 22543100, 114059700),
	(2, 0, 4, '莲花山', 22553800, 114056600),
	(2, 0, 5, '香蜜湖', 22548500, 114026700),
	(3, 0, 1, '布吉', 22601600, 114117500),
	(3, 0, 2, '草埔', 22584400, 114114900),
	(3, 0, 3, '爱国大厦', 22552300, 114129400),
	(3, 0, 4, '碧波花园', 22553900, 114145200),
	(3, 0, 5, '田贝', 22561500, 114122900),
	(3, 2, 1, '布吉', 22601600, 114117500),
	(3, 2, 2, '银湖', 22575100, 114094800),
	(4, 0, 1, '蛇口港', 22483100, 113911900),
	(4, 0, 2, '世界之窗', 22536300, 113973700),
	(4, 0, 3, '华侨城', 22538900, 113985800),
	(4, 0, 4, '竹子林', 22538200, 114007200),
	(4, 0, 5, '车公庙', 22535400, 114024900),
	(4, 0, 6, '科学馆', 22541800, 114089500),
	(4, 0, 7, '大剧院', 22542100, 114104600),
	(4, 0, 8, '老街', 22544900, 114116800),
	(5, 0, 1, '深圳大学', 22533400, 113936400),
	(5, 0, 2, '科技园', 22540700, 113953200),
	(5, 0, 3, '世界之窗', 22536300, 113973700),
	(5, 0, 4, '车公庙', 22535400, 114024900);
-- line 203 has no coordinates yet
UPDATE stop SET lat = NULL, lon = NULL WHERE line_id = 5;
-- inbound runs the outbound stops in reverse
INSERT INTO stop SELECT line_id, 1, 100 - seq, name, lat, lon FROM stop WHERE direction = 0;
