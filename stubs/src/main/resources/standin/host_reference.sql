-- Reference rows of the host program's database that the plug-in reads (stand-in data): the specialities named in the
-- validation files (3-digit codes) and the cities of their localities, each added when missing.
insert into speciality (code, description) select '006', 'Chirurgie générale' where not exists (select 1 from speciality where code = '006');
insert into speciality (code, description) select '007', 'Médecine interne' where not exists (select 1 from speciality where code = '007');
insert into city (name) select 'Montréal' where not exists (select 1 from city where name = 'Montréal');
insert into city (name) select 'Québec' where not exists (select 1 from city where name = 'Québec');
insert into city (name) select 'Saguenay' where not exists (select 1 from city where name = 'Saguenay');
insert into city (name) select 'Sherbrooke' where not exists (select 1 from city where name = 'Sherbrooke');
insert into city (name) select 'Trois-Rivières' where not exists (select 1 from city where name = 'Trois-Rivières');
